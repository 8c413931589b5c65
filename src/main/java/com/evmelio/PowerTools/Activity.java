/*
 * Hosts the Qt app and bridges an ad SDK and Google Analytics to native code through static native
 * callbacks. The private ads methods post their work to the UI thread, start the SDK on first
 * banner use, and report banner height and rewarded-video state back to native code. The analytics
 * method sends one event through the tracker shared by the application object.
 */
package com.evmelio.PowerTools;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewTreeObserver;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.heyzap.sdk.ads.BannerAd;
import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;

import org.qtproject.qt5.android.bindings.QtActivity;

public class Activity extends QtActivity
{
    /**
     * One listener instance is kept so that the exact object added to the banner's layout observer
     * can later be removed from it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener _layoutListener = null;

    /**
     * Height is in pixels as returned by getHeight; 0 is sent when the banner is removed.
     */
    private static native void onAdsBannerHeightChanged(int height);

    private static native void onAdsIncentivizedAvailable(boolean available);

    private static native void onAdsIncentivizedComplete();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Reports the banner height to native code whenever the banner is laid out
        _layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                BannerAdView adView = BannerAd.getCurrentBannerAdView();
                if (adView != null)
                    onAdsBannerHeightChanged(adView.getHeight());
            }
        };
    }

    /**
     * Both listeners are registered before the SDK starts and before the first fetch, so the first
     * availability event is not missed.
     */
    private void adsInit()
    {
        IncentivizedAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
            @Override public void onShow(String tag) {}
            @Override public void onHide(String tag) {}
            @Override public void onFailedToShow(String tag) {}
            @Override public void onFailedToFetch(String tag) {}
            @Override public void onClick(String tag) {}
            // Only availability is reported here; unavailability is reported after a completed
            // view.
            @Override public void onAvailable(String tag) {
                onAdsIncentivizedAvailable(true);
            }
            @Override public void onAudioStarted() {}
            @Override public void onAudioFinished() {}
        });
        IncentivizedAd.setOnIncentiveResultListener(new HeyzapAds.OnIncentiveResultListener() {
            @Override public void onIncomplete(String tag) {}
            // Reports the video as used up, then completion, then fetches the next video so a later
            // display has one loaded.
            @Override public void onComplete(String tag) {
                onAdsIncentivizedAvailable(false);
                onAdsIncentivizedComplete();
                IncentivizedAd.fetch();
            }
        });
        HeyzapAds.start(getString(R.string.heyzap_publisher_id), this);
        IncentivizedAd.fetch();
    }

    private void adsShowIncentivizedVideo()
    {
        // The availability check means a request made while no video is loaded does nothing and
        // reports nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (IncentivizedAd.isAvailable())
                    IncentivizedAd.display(Activity.this);
            }
        });
    }

    private void adsShowBanner(final boolean value)
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The SDK starts lazily on the first banner request, and the hasStarted guard
                // keeps the listeners from being registered a second time.
                if (!HeyzapAds.hasStarted())
                    adsInit();
                if (value)
                {
                    BannerAd.display(Activity.this, Gravity.BOTTOM);
                    BannerAdView adView = BannerAd.getCurrentBannerAdView();
                    // The banner view can be null, in which case no height updates are sent for
                    // this display.
                    if (adView != null)
                        adView.getViewTreeObserver().addOnGlobalLayoutListener(_layoutListener);
                }
                else
                {
                    BannerAdView adView = BannerAd.getCurrentBannerAdView();
                    // The listener is detached before destroy, and height 0 is reported explicitly
                    // because no further layout callback will come from a destroyed banner.
                    if (adView != null)
                        adView.getViewTreeObserver().removeOnGlobalLayoutListener(_layoutListener);
                    BannerAd.destroy();
                    onAdsBannerHeightChanged(0);
                }
            }
        });
    }

    private void analyticsSendEvent(String category, String action, String label)
    {
        Tracker tracker = ((CustomApplication)getApplication()).getDefaultTracker();
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
    }
}
