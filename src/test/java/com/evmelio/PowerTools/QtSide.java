/*
 * Stands in for the app's Qt (C++) side, which is not in this project: a Robolectric shadow of
 * Activity that receives the three native callbacks and records them, in order, for the start and the
 * tests to read. The start and the tests call the activity's private methods as JNI would (callJni).
 */
package com.evmelio.PowerTools;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@Implements(Activity.class)
public class QtSide extends ShadowActivity
{
    /**
     * Callbacks in the order they arrived, as text such as "bannerHeight 0"; shared by the tests
     * and Start, and emptied by reset().
     */
    public static final List<String> received = new ArrayList<>();

    @Implementation
    protected static void onAdsBannerHeightChanged(int height)
    {
        received.add("bannerHeight " + height);
    }

    @Implementation
    protected static void onAdsIncentivizedAvailable(boolean available)
    {
        received.add("incentivizedAvailable " + available);
    }

    @Implementation
    protected static void onAdsIncentivizedComplete()
    {
        received.add("incentivizedComplete");
    }

    @Resetter
    public static void reset()
    {
        received.clear();
    }

    /** Calls one of the activity's private methods, as the Qt side does over JNI. */
    public static void callJni(Activity activity, String name, Object... args) throws Exception
    {
        // Matches on name only and invokes the first method found; the given args must fit that
        // method's parameters, which invoke checks.
        for (Method method : Activity.class.getDeclaredMethods())
        {
            if (method.getName().equals(name))
            {
                method.setAccessible(true);
                // An exception thrown inside the activity's method comes out wrapped in
                // InvocationTargetException.
                method.invoke(activity, args);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }
}
