package com.garterex.editor.jummamubarak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.transition.ViewUtilsApi21$$ExternalSyntheticApiModelOutline1;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.background.systemjob.SystemJobService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowJobService;
import org.robolectric.util.ReflectionHelpers;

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
        adapter.callMethods(owner, Lifecycle.Event.ON_START, true, null);
        adapter.callMethods(owner, Lifecycle.Event.ON_RESUME, false, null);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, null);
        shadowOf(cm).setActiveNetworkInfo(online);
        Constant.adsstatus = false;
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, null);
        assertNull(app.mInterstitialAd);
        Constant.adsstatus = true;
        MethodCallsLogger logger = new MethodCallsLogger();
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, logger);
        Object first = app.mInterstitialAd;
        assertTrue(app.mInterstitialAd.isLoading());
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, logger);
        assertSame(first, app.mInterstitialAd);
    }

    @Test
    public void permissionsGrantedOnlyWhenAllAre() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertFalse(PermissionUtils.isPermissionGranted(app));
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertFalse(PermissionUtils.isPermissionGranted(app));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionUtils.isPermissionGranted(app));
    }

    @Test
    public void syntheticForwardersReachTheirTargets() {
        SystemJobService service = Robolectric.buildService(SystemJobService.class).get();
        ViewUtilsApi21$$ExternalSyntheticApiModelOutline1.m(service, null, true);
        assertTrue(((ShadowJobService) shadowOf(service)).getIsRescheduleNeeded());
        ViewUtilsApi21$$ExternalSyntheticApiModelOutline1.m(service, null, false);
        assertFalse(((ShadowJobService) shadowOf(service)).getIsRescheduleNeeded());
        assertSame(app, ViewUtilsApi21$$ExternalSyntheticApiModelOutline1.m(service));
        assertSame(app, ViewUtilsApi21$$ExternalSyntheticApiModelOutline1.m_2(service));

        BitmapFactory.Options options = new BitmapFactory.Options();
        ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
        ColorSpace p3 = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        ViewUtilsApi21$$ExternalSyntheticApiModelOutline1.m(options, srgb);
        ViewUtilsApi21$$ExternalSyntheticApiModelOutline1.m$1(options, p3);
        ViewUtilsApi21$$ExternalSyntheticApiModelOutline1.m(options, Bitmap.Config.RGB_565);
        assertSame(srgb, options.inPreferredColorSpace);
        assertSame(p3, options.outColorSpace);
        assertEquals(Bitmap.Config.RGB_565, options.outConfig);

        ViewPager2 viewPager2 = new ViewPager2(app);
        ReflectionHelpers.setStaticField(View.class, "sDebugViewAttributes", true);
        int[] styleable = {android.R.attr.orientation};
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.orientation, "vertical").build();
        TypedArray typedArray = app.obtainStyledAttributes(attrs, styleable);
        ViewUtilsApi21$$ExternalSyntheticApiModelOutline1.m(viewPager2, app, styleable, attrs, typedArray, 0, 0);
        assertTrue(viewPager2.getAttributeSourceResourceMap().containsKey(android.R.attr.orientation));
    }
}
