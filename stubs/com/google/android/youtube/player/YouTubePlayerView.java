package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the video player view (the player API is not served by any registry). It shows
 * nothing; initialising it reports success with a player that accepts the video to cue, or failure
 * when no developer key is given.
 */
public class YouTubePlayerView extends View implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Initialises the player with the developer key and reports to the listener. */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.INVALID_KEY);
            return;
        }
        listener.onInitializationSuccess(this, videoId -> { }, false);
    }
}
