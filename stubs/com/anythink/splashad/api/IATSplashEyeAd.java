package com.anythink.splashad.api;

/**
 * Stand-in for the TopOn ad SDK's small "eye" ad that can follow a splash ad; never given here.
 */
public interface IATSplashEyeAd {
}
