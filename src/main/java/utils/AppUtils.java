/*
 * Holds one static helper that shows a message as a short toast. The private constructor keeps the
 * class from being instantiated.
 */
package utils;

import android.content.Context;
import android.widget.Toast;

/** The app's short toast. */
public final class AppUtils {
    private AppUtils() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
