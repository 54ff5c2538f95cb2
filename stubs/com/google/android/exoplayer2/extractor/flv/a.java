// Stands in for the obfuscated FLV extractor factory of the ExoPlayer copy in the app's shrunk build
// (FlvExtractorFactory calls it). That copy's FLV extractor isn't here, so it makes none.
package com.google.android.exoplayer2.extractor.flv;

import com.google.android.exoplayer2.extractor.Extractor;

public final class a {

    private a() {
    }

    public static Extractor[] l1ili1l1il1il1il1i() {
        return new Extractor[0];
    }
}
