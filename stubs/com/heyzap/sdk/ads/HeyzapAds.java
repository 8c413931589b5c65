/*
 * Stand-in for the ad SDK: no network, no real ads. Only the members that the app calls.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public class HeyzapAds
{
    private static final String LOG_TAG = "HeyzapAds";

    private static boolean started = false;

    public interface OnStatusListener
    {
        void onShow(String tag);
        void onHide(String tag);
        void onFailedToShow(String tag);
        void onFailedToFetch(String tag);
        void onClick(String tag);
        void onAvailable(String tag);
        void onAudioStarted();
        void onAudioFinished();
    }

    public interface OnIncentiveResultListener
    {
        void onComplete(String tag);
        void onIncomplete(String tag);
    }

    public static void start(String publisherId, Activity activity)
    {
        // Only sets a flag and logs here, where the SDK's start also sets itself up and begins
        // fetching ads.
        started = true;
        Log.i(LOG_TAG, "started for publisher " + publisherId);
    }

    public static boolean hasStarted()
    {
        return started;
    }
}
