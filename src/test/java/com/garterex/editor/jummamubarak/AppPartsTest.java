/*
 * Robolectric tests of two app pieces: the generated lifecycle adapter that routes process events
 * to MyApplication.onStart, and PermissionUtils.isPermissionGranted. The first test feeds events
 * straight into the adapter and checks when an interstitial appears. The second toggles the camera
 * and media-image permissions one at a time. The @After hook restores the static ads switch, which
 * outlives a single test.
 */
package com.garterex.editor.jummamubarak;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {

    MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @After
    public void adsOn() {
        Constant.adsstatus = true;
    }

    @Test
    public void lifecycleAdapterStartsOnlyOnStartOnlineWithAds() {
        MyApplication_LifecycleAdapter adapter = new MyApplication_LifecycleAdapter(app);
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        // With onAny true the adapter returns before it matches any event, and ON_RESUME has no
        // handler, so neither call creates an ad, even though the app is online with ads on.
        adapter.callMethods(owner, Lifecycle.Event.ON_START, true, null);
        adapter.callMethods(owner, Lifecycle.Event.ON_RESUME, false, null);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // Clearing the active network makes isNetworkConnected return false; the saved info is put
        // back two lines later.
        shadowOf(cm).setActiveNetworkInfo(null);
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, null);
        shadowOf(cm).setActiveNetworkInfo(online);
        Constant.adsstatus = false;
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, null);
        assertNull(app.mInterstitialAd);
        Constant.adsstatus = true;
        MethodCallsLogger logger = new MethodCallsLogger();
        // The logger approves onStart only once, so the same call below is skipped and the ad
        // object stays the same.
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, logger);
        Object first = app.mInterstitialAd;
        assertTrue(app.mInterstitialAd.isLoading());
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, logger);
        assertSame(first, app.mInterstitialAd);
    }

    @Test
    public void permissionsGrantedOnlyWhenAllAre() {
        // The camera alone gives false, and media images alone give false; only both granted
        // together give true.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertFalse(PermissionUtils.isPermissionGranted(app));
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertFalse(PermissionUtils.isPermissionGranted(app));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionUtils.isPermissionGranted(app));
    }
}
