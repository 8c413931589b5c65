/*
 * Stand-in for the ad SDK: no network, no real ads. The banner is a plain, empty view.
 */
package com.heyzap.sdk.ads;

import android.content.Context;
import android.view.View;

public class BannerAdView extends View
{
    public BannerAdView(Context context)
    {
        super(context);
    }
}
