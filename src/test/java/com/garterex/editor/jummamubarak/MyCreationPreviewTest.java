package com.garterex.editor.jummamubarak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import org.robolectric.RuntimeEnvironment;

import com.sangcomz.fishbun.util.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyCreationPreviewTest {

    @Test
    public void opensAtPosition() throws Exception {
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File f = new File(Constant.getFilePath(RuntimeEnvironment.getApplication()), "img" + i + ".png");
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            files.add(f);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCreationPreview.class)
                .putExtra("imageList", files).putExtra("position", 1);
        ActivityController<MyCreationPreview> c = Robolectric.buildActivity(MyCreationPreview.class, intent).setup();
        MyCreationPreview a = c.get();
        assertEquals(3, a.pgrimg.getAdapter().getCount());
        assertEquals(1, a.pgrimg.getCurrentItem());
        View page = a.pgrimg.findViewFromObject(1);
        assertNotNull(page);
        ProgressBar pb = page.findViewById(R.id.progressBar);
        for (int i = 0; i < 100 && pb.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, pb.getVisibility());
        TouchImageView iv = page.findViewById(R.id.touchImageView);
        System.out.println("DRAWABLE " + iv.getDrawable() + " linearAds " + ((android.widget.LinearLayout) a.findViewById(R.id.linearAds)).getChildCount());
    }
}
