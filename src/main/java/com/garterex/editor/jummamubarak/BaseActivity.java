/*
 * Lets a screen fetch one unified native ad and place it in a given layout, but only when the
 * device is online and ads are switched on. The loader is built around a listener that, on
 * arrival, inflates the native_ad layout, fills in and registers the headline, and swaps the
 * result into the layout. The loader is kept in a field, so callers can see whether a load was
 * started.
 */
package com.garterex.editor.jummamubarak;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class BaseActivity extends Activity {

    AdLoader adLoader;

    public void loadNativeAds(final LinearLayout linearLayout, final Activity activity) {
        // Offline or with ads off, nothing is requested and adLoader keeps its old value, which
        // stays null if no load was ever started.
        if (Constant.isNetworkConnected(activity) && Constant.adsstatus) {
            adLoader = new AdLoader.Builder(activity, Constant.nativead)
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad, null);
                            TextView headline = adView.findViewById(R.id.adHeadline);
                            headline.setText(unifiedNativeAd.getHeadline());
                            adView.setHeadlineView(headline);
                            adView.setNativeAd(unifiedNativeAd);
                            // Clearing the layout first means a second ad replaces the first
                            // instead of stacking under it.
                            linearLayout.removeAllViews();
                            linearLayout.addView(adView);
                        }
                    }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }
}
