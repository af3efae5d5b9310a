/*
 * Stand-in for the ad service's InterstitialAd (com.google.android.gms.ads), which no registry here
 * serves. The app only names it as a field type.
 */
package com.google.android.gms.ads;

/**
 * Empty here, where the library's class loads and shows ads.
 */
public class InterstitialAd {
}
