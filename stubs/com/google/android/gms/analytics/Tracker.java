/*
 * Replaces Google Analytics here: no collection server exists, so each hit goes to the Android log.
 * Only the members that the app calls.
 */
package com.google.android.gms.analytics;

import android.net.Uri;
import android.util.Log;

import java.util.Map;

public class Tracker
{
    private static final String LOG_TAG = "Analytics";

    private final String trackingId;

    Tracker(String trackingId)
    {
        this.trackingId = trackingId;
    }

    /** Writes the hit as its payload: the tracker's id, then each parameter, URL-encoded. */
    public void send(Map<String, String> params)
    {
        StringBuilder payload = new StringBuilder("tid=").append(Uri.encode(trackingId));
        for (Map.Entry<String, String> param : params.entrySet())
            payload.append('&').append(param.getKey()).append('=').append(Uri.encode(param.getValue()));
        // Logged at once, where Google Analytics queues hits and dispatches them in batches.
        Log.i(LOG_TAG, payload.toString());
    }
}
