// Stands in for the obfuscated Format of the ExoPlayer copy in the app's shrunk build (ExoMediaChunk names it).
package com.google.android.exoplayer2;

public final class t0 {
}
