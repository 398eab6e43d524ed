/*
 * Turns the permission sheet's button into a runtime permission request: text names the permission
 * group, and the request code tells MainActivity which group a result belongs to.
 */
package app.callbacks;

import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import managers.PermissionManager;

/**
 * Click listener with a selector. Selector 2 is the permission sheet's "Get it": it closes the
 * sheet and asks the activity for the group the sheet explained, under the request code that
 * MainActivity.onRequestPermissionsResult answers ("arView" 103, "camera" 104, else location 100).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final String text;
    public final int selector;
    public final DialogFragment sheet;

    public ActionClickListener(String text, int selector, DialogFragment sheet) {
        this.text = text;
        this.selector = selector;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The switch has only a default branch, so every instance behaves as the sheet's button.
        switch (selector) {
            default:
                // Read before dismiss, while the sheet is still attached; requireActivity throws
                // when it is not.
                FragmentActivity activity = sheet.requireActivity();
                sheet.dismiss();
                if ("arView".equals(text)) {
                    ActivityCompat.requestPermissions(activity, PermissionManager.PERMISSIONS_103, 103);
                } else if ("camera".equals(text)) {
                    ActivityCompat.requestPermissions(activity, PermissionManager.PERMISSIONS_104, 104);
                } else {
                    // Any other text, null included, falls back to the location group under code
                    // 100.
                    ActivityCompat.requestPermissions(activity, PermissionManager.PERMISSIONS_100, 100);
                }
        }
    }
}
