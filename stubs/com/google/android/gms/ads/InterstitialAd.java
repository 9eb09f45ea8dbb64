package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads full-screen ad (play-services-ads is not served). No ad server
 * can be reached here, so nothing ever loads: isLoaded() is always false and show() shows nothing.
 */
public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("InterstitialAd", "request for " + adUnitId + " not sent, no ad server: " + adRequest);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * Nothing ever loads, so the listener is never told anything.
     */
    public void setAdListener(AdListener adListener) {
    }
}
