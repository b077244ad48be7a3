/*
 * Holds one interstitial ad in a static field shared by all AdManager instances. createAd builds
 * the ad, sets its unit id from resources and starts loading. getAd returns that shared ad, which
 * is null until createAd has run once.
 */
package com.evvetra.mostenglishphrases.common;

import android.content.Context;

import com.evvetra.mostenglishphrases.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {
    static InterstitialAd interstitialAd;

    public void createAd(Context context) {
        interstitialAd = new InterstitialAd(context);

        interstitialAd.setAdUnitId(context.getString(R.string.ad_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public InterstitialAd getAd() {
        return interstitialAd;
    }
}
