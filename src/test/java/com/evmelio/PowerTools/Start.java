/*
 * Launches the activity under Robolectric and runs a fixed script of JNI calls against it. After
 * each step it prints the ad and analytics log lines and what QtSide recorded. report prints and
 * then empties received, so each printed list holds only the callbacks from that step. The steps
 * run as J1, J2, J4, J5 and then J3, so the banner is hidden last.
 */
package com.evmelio.PowerTools;

import static com.evmelio.PowerTools.QtSide.callJni;
import static com.evmelio.PowerTools.QtSide.received;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: launches the app under Robolectric as Android does, then plays the Qt side once through
 * the jobs and prints what it received. Left out of the test run; run by name (see the README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void run() throws Exception
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        System.out.println("J1 start: " + activity.getApplication().getClass().getSimpleName()
                + " created, Activity resumed: " + activity.isResumed());

        callJni(activity, "adsShowBanner", true);
        // The looper is idled so the banner is laid out before its height is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("J2 show banner: ads " + ShadowLog.getLogsForTag("HeyzapAds").get(0).msg);
        report("J2 show banner");

        callJni(activity, "adsShowIncentivizedVideo");
        report("J4 rewarded video");

        callJni(activity, "analyticsSendEvent", "menu", "open", "settings");
        // Prints every Analytics log line so far; only the one event is sent here.
        for (ShadowLog.LogItem hit : ShadowLog.getLogsForTag("Analytics"))
            System.out.println("J5 analytics event: hit sent: " + hit.msg);

        callJni(activity, "adsShowBanner", false);
        // Idled again so layout after the removal runs before the last report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        report("J3 hide banner");
    }

    private static void report(String job)
    {
        System.out.println(job + ": Qt side received " + received);
        received.clear();
    }
}
