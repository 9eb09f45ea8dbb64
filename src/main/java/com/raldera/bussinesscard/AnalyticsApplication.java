package com.raldera.bussinesscard;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

/**
 * The application class: holds the one analytics tracker that every screen reports to.
 */
public class AnalyticsApplication extends Application {
    private Tracker mTracker;

    /**
     * The tracker is made on first use and then shared by the whole app.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = new Tracker();
        }
        return mTracker;
    }
}
