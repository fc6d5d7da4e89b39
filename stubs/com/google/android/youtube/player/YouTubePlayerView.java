package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the video player view (the player API is not served by any registry). It shows
 * nothing; initialising it reports success with a player that accepts the video to cue, or failure
 * when no developer key is given.
 */
public class YouTubePlayerView extends View implements d_2.d_3 {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Initialises the player with the developer key and reports to the listener. */
    public void a(String developerKey, d_2.c_2 listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            listener.a(this, c_2.INVALID_KEY);
            return;
        }
        listener.a(this, videoId -> { }, false);
    }
}
