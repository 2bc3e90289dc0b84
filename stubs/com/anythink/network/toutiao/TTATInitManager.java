package com.anythink.network.toutiao;

/**
 * Stand-in for the TopOn SDK's adapter of the Toutiao ad network, which is not available here: its
 * setting does nothing.
 */
public class TTATInitManager {

    private static final TTATInitManager instance = new TTATInitManager();

    public static TTATInitManager getInstance() {
        return instance;
    }

    public void setIsOpenDirectDownload(boolean openDirectDownload) {
    }
}
