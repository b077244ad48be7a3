/*
 * Stand-in for the ad service's InterstitialAd (not served here): it keeps the unit id, reports
 * itself loaded once loadAd is called, and show draws nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Marks itself loaded at once, unlike the real ad, which loads over the network and later.
     */
    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Draws nothing, unlike the real full-screen ad.
     */
    public void show() {
    }
}
