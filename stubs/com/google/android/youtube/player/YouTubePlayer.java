package com.google.android.youtube.player;

/**
 * Stand-in for the video player (the player API is not served by any registry). It plays nothing:
 * it only accepts the video to cue.
 */
public interface YouTubePlayer {
    /** Cues the video with this id. */
    void cueVideo(String videoId);

    /** Stand-in for the player provider: the view that initialised the player. */
    interface Provider {
    }

    /** Stand-in for the initialisation listener. */
    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    /** Stand-in for a player listener with no callbacks used here. */
    interface a {
    }

    /** Stand-in for a player listener with no callbacks used here. */
    interface b {
    }
}
