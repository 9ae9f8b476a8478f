/*
 * Picks, once at class load, the runtime permissions the app needs for the running Android
 * version, and checks whether every one of them is granted.
 */
package com.garterex.editor.jummamubarak;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static String[] mustHavePermissions;

    static {
        // Android 13 and later ask for READ_MEDIA_IMAGES instead of broad storage read access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mustHavePermissions = new String[]
                    {
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.CAMERA
                    };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 through 32 need storage read and camera but no write permission.
            mustHavePermissions = new String[]
                    {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    };

        } else {
            // Below API 30, write access to external storage is also required.
            mustHavePermissions = new String[]
                    {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
        }


    }

    public static boolean isPermissionGranted(Context context) {
        // Starts true and ANDs each result without short-circuiting, so one denied permission
        // makes the result false while every entry is still checked.
        boolean arePermissionGranted = true;
        for (String permission : mustHavePermissions) {
            arePermissionGranted &= ContextCompat.checkSelfPermission(context, permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return arePermissionGranted;
    }
}
