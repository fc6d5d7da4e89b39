package com.google.android.youtube.player;

/**
 * Stand-in for the video player (the player API is not served by any registry). It plays nothing:
 * it only accepts the video to cue.
 */
public interface d_2 {
    /** Cues the video with this id. */
    void a(String videoId);

    /** Stand-in for the player provider: the view that initialised the player. */
    interface d_3 {
    }

    /** Stand-in for the initialisation listener. */
    interface c_2 {
        void a(d_3 provider, d_2 player, boolean wasRestored);

        void a(d_3 provider, com.google.android.youtube.player.c_2 result);
    }

    /** Stand-in for a player listener with no callbacks used here. */
    interface a {
    }

    /** Stand-in for a player listener with no callbacks used here. */
    interface b {
    }
}
