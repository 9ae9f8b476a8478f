/*
 * Robolectric tests of the MyCreationPreview screen: paging through saved images, closing,
 * deleting through a confirm dialog, sharing through a content Uri, and the banner and native ads.
 * The open helper writes real files into the app's pictures folder and starts the screen on them.
 * The page helper waits until a page's image load has finished, and deleteDialog and click drive
 * the dialog. Fields hold the files and the controller of the last opened screen, and the @After
 * hook restores the static ads switch that one test turns off.
 */
package com.garterex.editor.jummamubarak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.spy;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyCreationPreviewTest {

    Context context = RuntimeEnvironment.getApplication();
    ArrayList<File> files = new ArrayList<>();
    /**
     * Kept so a test can push the screen through later lifecycle steps.
     */
    ActivityController<MyCreationPreview> controller;

    @After
    public void adsOn() {
        Constant.adsstatus = true;
    }

    // Writes count files, two PNGs and then one that is no image, and opens the screen at 1.
    private MyCreationPreview open(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            File file = new File(Constant.getFilePath(context), "image" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // For example, open(2) gives two decodable images and open(0) adds no file,
                // leaving whatever files already holds.
                if (i < 2) {
                    Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
                } else {
                    out.write("no image".getBytes());
                }
            }
            files.add(file);
        }
        // Position 1 is sent for every count, including counts that leave the list shorter than
        // two.
        Intent intent = new Intent(context, MyCreationPreview.class).putExtra("imageList", files).putExtra("position", 1);
        // setup runs create, start, resume and visible, so the pager and ads are in place when
        // open returns.
        controller = Robolectric.buildActivity(MyCreationPreview.class, intent).setup();
        return controller.get();
    }

    private View page(MyCreationPreview activity, int position) throws Exception {
        // Only pages the pager has already built are found; any other position gives null, and the
        // next line would then throw.
        View page = activity.pgrimg.findViewFromObject(position);
        // Polls up to 200 times, 10 ms apart (about two seconds), idling the main looper each time
        // so the load's main-thread callbacks can hide the progress bar.
        for (int i = 0; i < 200 && page.findViewById(R.id.progressBar).getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, page.findViewById(R.id.progressBar).getVisibility());
        return page;
    }

    private Dialog deleteDialog(MyCreationPreview activity) {
        // The screen does not hand back its dialog, so the latest one Robolectric recorded is
        // read.
        activity.imgdel.performClick();
        return ShadowDialog.getLatestDialog();
    }

    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling runs work the click posted, such as dismissal and list updates, before the test
        // checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensAtPositionAndLoadsPagesWithGlide() throws Exception {
        // Strict decoding makes the text file fail instead of Robolectric giving it a blank
        // bitmap, so page 2 ends with a ColorDrawable rather than a BitmapDrawable.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        MyCreationPreview activity = open(3);
        assertEquals(3, activity.pgrimg.getAdapter().getCount());
        assertEquals(1, activity.pgrimg.getCurrentItem());
        assertTrue(((ImageView) page(activity, 1).findViewById(R.id.touchImageView)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) page(activity, 2).findViewById(R.id.touchImageView)).getDrawable() instanceof ColorDrawable);
    }

    @Test
    public void backButtonAndBackKeyClose() throws Exception {
        MyCreationPreview activity = open(2);
        activity.imgback.performClick();
        assertTrue(activity.isFinishing());
        // files still holds the two files from the first open, so this second screen gets the same
        // list; only the back-key path differs.
        activity = open(0);
        // Both down and up are sent, because Activity acts on back only at the key up of a press
        // it tracked from key down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteYesRemovesTheShownImage() throws Exception {
        MyCreationPreview activity = open(3);
        // Saved to prove later that after the delete the pager built a new page rather than
        // reusing this one.
        View before = activity.pgrimg.findViewFromObject(1);
        File shown = files.get(1), next = files.get(2);
        Dialog dialog = deleteDialog(activity);
        assertEquals("Delete image", ((TextView) dialog.findViewById(R.id.textTitle)).getText());
        assertEquals("Are you sure you want to delete this image?", ((TextView) dialog.findViewById(R.id.textDesc)).getText());
        assertEquals("Yes", ((TextView) dialog.findViewById(R.id.btnPositive)).getText());
        assertEquals("No", ((TextView) dialog.findViewById(R.id.btnNegative)).getText());
        // Showing the dialog also starts a native ad load, seen through the screen's adLoader.
        assertTrue(activity.adLoader.isLoading());
        click(dialog, R.id.btnPositive);
        assertFalse(dialog.isShowing());
        assertFalse(shown.exists());
        assertEquals("Image deleted susccessfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, activity.pgrimg.getAdapter().getCount());
        // After index 1 of three is removed, the shown item is the file that came after it.
        assertEquals(next, activity.imglst.get(activity.pgrimg.getCurrentItem()));
        assertFalse(before == activity.pgrimg.findViewFromObject(activity.pgrimg.getCurrentItem()));
    }

    @Test
    public void deleteNoOrFailedDeleteKeepsEverything() throws Exception {
        MyCreationPreview activity = open(3);
        Dialog dialog = deleteDialog(activity);
        click(dialog, R.id.btnNegative);
        assertFalse(dialog.isShowing());
        assertTrue(files.get(1).exists());
        // Removing the file behind the screen's back makes the next Yes fail, and that failure
        // must leave the list, the pager and the toasts unchanged.
        files.get(1).delete();
        click(deleteDialog(activity), R.id.btnPositive);
        assertEquals(3, activity.imglst.size());
        assertEquals(3, activity.pgrimg.getAdapter().getCount());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void emptyListToastsOnDeleteAndShare() throws Exception {
        MyCreationPreview activity = open(0);
        // With no images, delete only toasts and shows no dialog; share then adds a second toast
        // and starts nothing.
        activity.imgdel.performClick();
        assertEquals("Image not found!", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        activity.imgshare.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSendsContentUriOfShownImage() throws Exception {
        MyCreationPreview activity = open(2);
        activity.imgshare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The expected Uri has the package name as authority and an images path, and names
        // image1.png, the file at position 1.
        Uri uri = Uri.parse("content://" + context.getPackageName() + "/images/image1.png");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(uri, send.getData());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The flags must equal exactly the read and write grants, with no other bits set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION, send.getFlags());
    }

    @Test
    public void bannerFollowsTheScreen() throws Exception {
        MyCreationPreview activity = open(2);
        LinearLayout linearAds = activity.findViewById(R.id.linearAds);
        assertSame(activity.mAdView, linearAds.getChildAt(0));
        // 320 is the width in dp that the adaptive banner size is computed for.
        assertEquals(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, 320), activity.mAdView.getAdSize());
        assertEquals(Constant.bannerad, activity.mAdView.getAdUnitId());
        assertTrue(activity.mAdView.isLoading());
        // The spy replaces the field, so the screen's lifecycle calls reach it; the view inside
        // linearAds is not checked after this.
        AdView adView = activity.mAdView = spy(activity.mAdView);
        // Pause, resume and pause must reach the banner in that order, followed by destroy; stop
        // is not checked.
        controller.pause().resume().pause().stop().destroy();
        InOrder inOrder = inOrder(adView);
        inOrder.verify(adView).pause();
        inOrder.verify(adView).resume();
        inOrder.verify(adView).pause();
        inOrder.verify(adView).destroy();
    }

    @Test
    public void noAdsOfflineOrWithAdsOff() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // First pass offline, second pass online with ads off: both must add no banner and start
        // no native loader, while the pager and the delete dialog still work.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int i = 0; i < 2; i++) {
            MyCreationPreview activity = open(2);
            assertEquals(0, ((LinearLayout) activity.findViewById(R.id.linearAds)).getChildCount());
            assertEquals(2, activity.pgrimg.getAdapter().getCount());
            assertTrue(deleteDialog(activity).isShowing());
            assertNull(activity.adLoader);
            shadowOf(cm).setActiveNetworkInfo(online);
            Constant.adsstatus = false;
            // Cleared so the second open writes a fresh two-file list instead of growing the list
            // to four.
            files.clear();
        }
    }
}
