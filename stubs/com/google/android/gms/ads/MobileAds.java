package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK entry point, which is not available here: initialising
 * does nothing, and no ad is ever served.
 */
public class MobileAds {

    /**
     * Does nothing here; Google's initialize starts the ads SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
