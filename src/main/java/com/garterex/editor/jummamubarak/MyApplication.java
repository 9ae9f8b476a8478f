/*
 * Observes the lifecycle of the whole process and, each time the app comes to the foreground while
 * online with ads on, builds a fresh interstitial and shows it as soon as it has loaded.
 * ProcessLifecycleOwner sends one start event when the first visible screen starts, not one per
 * screen.
 */
package com.garterex.editor.jummamubarak;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApplication extends Application implements LifecycleObserver {

    InterstitialAd mInterstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // Reached through MyApplication_LifecycleAdapter each time the app comes to the foreground.
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Offline or with ads off, no ad is built and mInterstitialAd keeps its previous value,
        // which is null before the first start.
        if (Constant.isNetworkConnected(this) && Constant.adsstatus) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(Constant.interstitialad);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    mInterstitialAd.show();
                }
            });
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
