package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner view (play-services-ads is not served). No ad server
 * can be reached here, so a request is only logged and nothing ever loads: the view stays empty.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("AdView", "banner request not sent, no ad server: " + adRequest);
    }

    public void resume() {
    }

    /**
     * Nothing ever loads, so the listener is never told anything.
     */
    public void setAdListener(AdListener adListener) {
    }
}
