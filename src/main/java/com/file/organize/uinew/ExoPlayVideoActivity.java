/*
 * Plays one video from a URI passed in the intent, using an ExoPlayer bound to a PlayerView. The
 * layout comes from getLayoutResId and setup from initContent, both overrides of ZFileActivity.
 * onStop pauses playback, onResume starts it again, and onDestroy releases the player and clears
 * the field.
 */
package com.file.organize.uinew;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.file.organize.R;
import com.file.organize.common.ZFileActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import unnamed.StringDecoder;

public class ExoPlayVideoActivity extends ZFileActivity {
    private PlayerView playerView;
    private ExoPlayer player;
    private String videoUrl = "";
    /**
     * The player is always built and bound to the view, but it is prepared and started only when
     * the URI extra is present.
     */
    private void initPlayer() {
        videoUrl = getIntent().getStringExtra( StringDecoder.decode(""));
        playerView = findViewById(R.id.player_view);
        player = new SimpleExoPlayer.Builder(this).build();
        playerView.setPlayer(player);

        if (videoUrl != null) {
            MediaItem mediaItem = MediaItem.fromUri(videoUrl);
            player.setMediaItem(mediaItem);
            player.prepare();
            player.play();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            // Clearing the field makes later pause, resume and release calls do nothing.
            player = null;
        }
    }
    private void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only a player that exists and is not already playing.
        if (player != null) {
            if (!player.isPlaying()) {
                player.play();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        pausePlayer();
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_exo_play_video;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        initPlayer();
    }
}
