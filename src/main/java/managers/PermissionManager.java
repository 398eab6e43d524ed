/*
 * Table of request codes to permissions, plus the activity that asks. The constants are the same
 * array objects as in PermissionLists, not copies, so editing an element changes both.
 */
package managers;

import android.Manifest;
import android.app.Activity;

import constants.PermissionLists;

/**
 * Holds the activity that asks for permissions and the permission set of each request code:
 * 100 location, 103 the AR view, 104 the camera.
 */
public final class PermissionManager {
    public static final String[] PERMISSIONS_100 = PermissionLists.locationPermissions;
    public static final String[] PERMISSIONS_103 = PermissionLists.arViewPermissions;
    public static final String[] PERMISSIONS_104 = {Manifest.permission.CAMERA};

    public final Activity activity;

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }
}
