/*
 * Checks the real path from a screen starting to an interstitial loading. Running the androidx
 * startup provider initialises ProcessLifecycleOwner, starting a screen moves the process to
 * started, and MyApplication's observer then begins a load with the configured unit id. The final
 * count shows that the application registered exactly one observer.
 */
package com.garterex.editor.jummamubarak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

// Alone in its class: ProcessLifecycleOwner keeps its observers for the whole JVM.
@RunWith(RobolectricTestRunner.class)
public class ForegroundTest {

    @Test
    public void startingTheScreenLoadsTheInterstitial() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // This provider runs the androidx startup initialisers, which make ProcessLifecycleOwner
        // follow activity starts; no screen has started yet, so no ad exists.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        assertNull(app.mInterstitialAd);
        // An empty image list is enough, since only the start of the screen matters here.
        Robolectric.buildActivity(MyCreationPreview.class,
                new Intent(app, MyCreationPreview.class).putExtra("imageList", new ArrayList<File>())).setup();
        assertTrue(app.mInterstitialAd.isLoading());
        assertEquals(Constant.interstitialad, app.mInterstitialAd.getAdUnitId());
        assertEquals(1, ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount());
    }
}
