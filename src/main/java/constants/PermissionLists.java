/*
 * Shared permission arrays, used directly by the compass hub and aliased by the request-code
 * constants of PermissionManager.
 */
package constants;

import android.Manifest;

/** The permissions each kind of screen asks for. */
public final class PermissionLists {
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Camera plus both location levels.
     */
    public static final String[] arViewPermissions = {
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private PermissionLists() {
    }
}
