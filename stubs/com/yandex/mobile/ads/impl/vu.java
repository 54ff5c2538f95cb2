// Stands in for the Yandex Mobile Ads SDK's obfuscated copy of ExoPlayer's ExtractorsFactory (DefaultExtractorsFactory
// implements it).
package com.yandex.mobile.ads.impl;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface vu {

    ru[] a();

    ru[] a(Uri uri, Map<String, List<String>> responseHeaders);
}
