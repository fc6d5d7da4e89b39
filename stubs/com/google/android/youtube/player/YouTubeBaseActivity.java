package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the video player's base activity (the player API is not served by any registry).
 * It is a plain Activity that the player view can live in.
 */
public class YouTubeBaseActivity extends Activity {
}
