package com.anythink.core.api;

/**
 * Stand-in for the TopOn ad SDK's description of a shown ad; never created, since no ad is served.
 */
public class ATAdInfo {
}
