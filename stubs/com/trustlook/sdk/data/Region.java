package com.trustlook.sdk.data;

/** Stand-in for TrustLook's cloud-scan SDK (not served here): the server region a scan client talks to. */
public enum Region {
    INTL
}
