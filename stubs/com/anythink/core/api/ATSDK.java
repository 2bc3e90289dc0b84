package com.anythink.core.api;

import android.content.Context;

/**
 * Stand-in for the TopOn ad SDK's entry point, which is not available here: its settings and
 * initialisation do nothing, and its ad formats answer that there is no ad.
 */
public class ATSDK {

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void deniedUploadDeviceInfo(String... deviceInfoKeys) {
    }

    /**
     * Does nothing here; the TopOn SDK's init sets up the SDK.
     */
    public static void init(Context context, String appId, String appKey) {
    }
}
