/*
 * Replaces Google Analytics here, whose library no registry here serves: makes trackers from their
 * settings files. Only the members that the app calls.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class GoogleAnalytics
{
    private final Context context;

    private GoogleAnalytics(Context context)
    {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context)
    {
        // Returns a new object on each call here, where Google Analytics returns one shared
        // instance.
        return new GoogleAnalytics(context.getApplicationContext());
    }

    /** Reads the tracker's id from a settings file: a resources file with a string ga_trackingId. */
    public Tracker newTracker(int configResId)
    {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(configResId))
        {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
            {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("string")
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name")))
                    trackingId = parser.nextText().trim();
            }
        }
        catch (XmlPullParserException | IOException e)
        {
            throw new IllegalArgumentException("Unreadable tracker settings", e);
        }
        return new Tracker(trackingId);
    }
}
