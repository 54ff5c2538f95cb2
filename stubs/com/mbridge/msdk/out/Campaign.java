package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK (not served here): the AdChoices view of its campaigns. */
public class Campaign {
}
