package com.google.android.youtube.player;

/**
 * Stand-in for the video player's initialisation result, handed to the failure callback.
 */
public enum YouTubeInitializationResult {
    /** No developer key was given, so the player could not start. */
    INVALID_KEY
}
