// Stands in for the obfuscated DataSource of the ExoPlayer copy in the app's shrunk build (ExoMediaChunk names it).
package com.google.android.exoplayer2.upstream;

public interface l1ili1l1il1il1il1i {
}
