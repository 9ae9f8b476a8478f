/*
 * Holds app-wide settings read by the ad code and the screens: a switch that turns every ad off,
 * the ad unit ids, a connectivity check, and the folder where creations are kept.
 */
package com.garterex.editor.jummamubarak;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

public class Constant {

    /**
     * Static and writable, so tests flip it and must set it back afterwards.
     */
    public static boolean adsstatus = true;

    // The ads SDK's public test ad unit ids.
    public static String bannerad = "ca-app-pub-3940256099942544/6300978111";
    public static String interstitialad = "ca-app-pub-3940256099942544/1033173712";
    public static String nativead = "ca-app-pub-3940256099942544/2247696110";

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no active network the manager gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    // The app's creations lie in its own external Pictures folder.
    public static String getFilePath(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }
}
