/*
 * Drives the app's Activity under Robolectric, with the ad and analytics SDK classes of this
 * project and the QtSide shadow standing in for native code. Each test calls the activity's
 * JNI-facing private methods through callJni. It then checks the view tree, the ad classes' static
 * state, the Android log, and the callbacks QtSide recorded in received. startApp resets the ad
 * classes' statics before building a fresh activity. The tests assume received starts each test
 * empty.
 */
package com.evmelio.PowerTools;

import static com.evmelio.PowerTools.QtSide.callJni;
import static com.evmelio.PowerTools.QtSide.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.heyzap.sdk.ads.BannerAd;
import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityTest
{
    /**
     * A fresh activity, built and resumed in startApp before every test.
     */
    private Activity activity;

    @Before
    public void startApp() throws Exception
    {
        // The ad SDK's stand-in keeps its state in statics, as the real one does for the process's life.
        setStatic(HeyzapAds.class, "started", false);
        // A leftover banner must be cleared because BannerAd.display returns early while
        // currentView is set, so a banner from an earlier test would stop this activity from
        // getting one.
        setStatic(BannerAd.class, "currentView", null);
        // Cleared so that no video counts as loaded before the ads start; otherwise the first
        // adsShowIncentivizedVideo call would play at once.
        setStatic(IncentivizedAd.class, "available", false);
        // setup() takes the activity through create, start and resume, so start-up code has run
        // before any test body.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Reflection reaches the private static fields; Field.set takes null as the receiver for a
     * static field.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception
    {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static void runLayout()
    {
        // Advances the paused main looper by one second so that queued work, including layout
        // passes, runs; banner heights are only known after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void startsFromTheManifest() throws Exception
    {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CustomApplication);
        assertTrue(activity.isResumed());
        // The listener field is private; the test only checks that start-up set it.
        Field listener = Activity.class.getDeclaredField("_layoutListener");
        listener.setAccessible(true);
        assertNotNull(listener.get(activity));
    }

    @Test
    public void showBannerStartsAdsAndReportsTheBannerHeight() throws Exception
    {
        // The first show also starts the ads, which the HeyzapAds class logs with the publisher id
        // read from resources.
        callJni(activity, "adsShowBanner", true);
        assertEquals("started for publisher " + activity.getString(R.string.heyzap_publisher_id),
                ShadowLog.getLogsForTag("HeyzapAds").get(0).msg);
        BannerAdView banner = BannerAd.getCurrentBannerAdView();
        // addContentView puts the banner in the content frame, with bottom gravity from its layout
        // params.
        assertSame(activity.findViewById(android.R.id.content), banner.getParent());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        runLayout();
        assertTrue(banner.getHeight() > 0);
        // Only the latest report is compared, so after layout it must carry the banner's real
        // pixel height.
        assertEquals("bannerHeight " + banner.getHeight(), received.get(received.size() - 1));
    }

    @Test
    public void hideBannerReportsZeroAndThenNothing() throws Exception
    {
        // Hiding when no banner is shown still reports a height of 0.
        callJni(activity, "adsShowBanner", false);
        assertEquals("bannerHeight 0", received.get(received.size() - 1));

        callJni(activity, "adsShowBanner", true);
        runLayout();
        BannerAdView banner = BannerAd.getCurrentBannerAdView();
        // Emptied so that only the reports caused by hiding are counted.
        received.clear();
        callJni(activity, "adsShowBanner", false);
        assertNull(BannerAd.getCurrentBannerAdView());
        assertNull(banner.getParent());
        runLayout();
        // Layout runs again and is forced from the decor view, so a removed banner that still
        // reported would show up as an extra entry beyond the single 0.
        activity.getWindow().getDecorView().requestLayout();
        runLayout();
        assertEquals(List.of("bannerHeight 0"), received);
    }

    @Test
    public void rewardedVideoPlaysOnceLoaded() throws Exception
    {
        // No video loaded before the ads start: the request is dropped.
        callJni(activity, "adsShowIncentivizedVideo");
        // Nothing reaches the Qt side when no video is loaded.
        assertEquals(List.of(), received);

        callJni(activity, "adsShowBanner", true);
        // Starting the ads leads to a fetch, which marks a video available at once, so
        // availability is the first report.
        assertEquals("incentivizedAvailable true", received.get(0));
        received.clear();
        callJni(activity, "adsShowIncentivizedVideo");
        // The final true, with isAvailable below, shows that a new video was fetched after the
        // completed one was used up.
        assertEquals(Arrays.asList("incentivizedAvailable false", "incentivizedComplete",
                "incentivizedAvailable true"), received);
        assertTrue(IncentivizedAd.isAvailable());
    }

    @Test
    public void analyticsEventsGoThroughTheOneTracker() throws Exception
    {
        CustomApplication app = (CustomApplication) activity.getApplication();
        // Repeated calls give the same tracker object.
        assertSame(app.getDefaultTracker(), app.getDefaultTracker());

        callJni(activity, "analyticsSendEvent", "menu", "open", "settings");
        callJni(activity, "analyticsSendEvent", "game", "won level", "3");
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Analytics");
        // Parameters follow the builder's insertion order: t, ec, ea, el; tid comes from the app's
        // tracker settings resource.
        assertEquals("tid=UA-00000000-1&t=event&ec=menu&ea=open&el=settings", hits.get(0).msg);
        // Uri.encode turns the space in the action into %20.
        assertEquals("tid=UA-00000000-1&t=event&ec=game&ea=won%20level&el=3", hits.get(1).msg);
    }
}
