// Stands in for the Yandex Mobile Ads SDK's obfuscated copy of ExoPlayer's Extractor.
package com.yandex.mobile.ads.impl;

public interface ru {
}
