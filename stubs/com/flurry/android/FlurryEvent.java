package com.flurry.android;

/** Stand-in for the Flurry Analytics SDK (not served here): logs each event and keeps it in memory; nothing goes out. */
public enum FlurryEvent {
    AD_IMPRESSION, AD_CLICK
}
