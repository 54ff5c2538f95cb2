// Stands in for the obfuscated DataSpec of the ExoPlayer copy in the app's shrunk build (ExoMediaChunk names it).
package com.google.android.exoplayer2.upstream;

public final class a {
}
