package com.anythink.core.api;

/**
 * Stand-in for the TopOn ad SDK's error report, as its stand-in ad formats give it when they have
 * no ad.
 */
public class AdError {

    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }
}
