// Stands in for the obfuscated download request of the ExoPlayer copy in the app's shrunk build (DownloadListener
// names it).
package com.google.android.exoplayer2.offline;

public final class a {
}
