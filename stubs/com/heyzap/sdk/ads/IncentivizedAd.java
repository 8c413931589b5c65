/*
 * Stand-in for the ad SDK: no network, no real ads. A fetch loads one video at once; showing it plays
 * it through to the end and uses it up.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;

public class IncentivizedAd
{
    private static final String DEFAULT_TAG = "default";

    private static HeyzapAds.OnStatusListener statusListener = null;
    private static HeyzapAds.OnIncentiveResultListener resultListener = null;
    private static boolean available = false;

    public static void setOnStatusListener(HeyzapAds.OnStatusListener listener)
    {
        statusListener = listener;
    }

    public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener listener)
    {
        resultListener = listener;
    }

    public static void fetch()
    {
        available = true;
        if (statusListener != null)
            statusListener.onAvailable(DEFAULT_TAG);
    }

    public static boolean isAvailable()
    {
        return available;
    }

    public static void display(Activity activity)
    {
        if (!available)
        {
            if (statusListener != null)
                statusListener.onFailedToShow(DEFAULT_TAG);
            return;
        }
        // Used up before the result, so that a fetch from the result listener loads the next one.
        available = false;
        // Show, hide and complete are all reported within this call, where the SDK reports them as
        // the video plays and closes.
        if (statusListener != null)
        {
            statusListener.onShow(DEFAULT_TAG);
            statusListener.onHide(DEFAULT_TAG);
        }
        if (resultListener != null)
            resultListener.onComplete(DEFAULT_TAG);
    }
}
