/*
 * Holds the placement id strings for the splash, banner and interstitial ads.
 */
package com.dramenex.android.app.gushi.activity;

public class AdvertApi {
    public static final String Sp_PlacementId = "your_splash_placement_id";
    public static final String Ba_PlacementId_300 = "your_banner_placement_id";
    public static final String C_PlacementId = "your_interstitial_placement_id";
}
