/*
 * Stand-in for the ad SDK: no network, no real ads. Shows one empty banner of a fixed height in the
 * activity's window.
 */
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BannerAd
{
    private static final int HEIGHT_DP = 50;

    private static BannerAdView currentView = null;

    /** Adds the banner at the given gravity; while one is shown, it stays as it is. */
    public static void display(Activity activity, int gravity)
    {
        if (currentView != null)
            return;
        currentView = new BannerAdView(activity);
        int height = Math.round(HEIGHT_DP * activity.getResources().getDisplayMetrics().density);
        activity.addContentView(currentView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, gravity));
    }

    public static BannerAdView getCurrentBannerAdView()
    {
        return currentView;
    }

    public static void destroy()
    {
        if (currentView == null)
            return;
        ((ViewGroup) currentView.getParent()).removeView(currentView);
        currentView = null;
    }
}
