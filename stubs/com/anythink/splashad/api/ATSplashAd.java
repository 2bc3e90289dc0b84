package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Stand-in for the TopOn ad SDK's splash ad, which is not available here: no ad is ever ready, and
 * a load answers the listener's onNoAdError.
 */
public class ATSplashAd {

    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, Object defaultAdSourceConfig,
                      ATSplashAdListener listener, int fetchAdTimeout) {
        this.listener = listener;
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId,
                                                    Map<String, Object> localExtra) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity, ViewGroup container) {
    }

    /**
     * Always reports no ad here; the TopOn SDK requests one.
     */
    public void loadAd() {
        listener.onNoAdError(new AdError("4001", "no ad: the ad SDK is a stand-in"));
    }

    public void onDestory() {
    }
}
