/*
 * Lazily builds one Tracker from the global_tracker XML configuration and reuses it; synchronized
 * so concurrent first calls cannot create two trackers.
 */
package com.evmelio.PowerTools;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import org.qtproject.qt5.android.bindings.QtApplication;

public class CustomApplication extends QtApplication {
    private Tracker _tracker;

    synchronized public Tracker getDefaultTracker() {
        if (_tracker == null)
        {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            _tracker = analytics.newTracker(R.xml.global_tracker);
        }
        return _tracker;
    }
}
