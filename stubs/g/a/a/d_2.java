package g.a.a;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the styled-toast library (not served by any registry): each call makes a plain
 * Toast with the message, for the caller to show.
 */
public final class d_2 {
    private d_2() {
    }

    /** Success message. */
    public static Toast c(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /** Warning message. */
    public static Toast d(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /** Information message. */
    public static Toast b(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /** Error message. */
    public static Toast a(Context context, String message) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /** Plain message shown for the given duration. */
    public static Toast a(Context context, String message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
