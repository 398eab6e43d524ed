/*
 * Factory for the permission bottom sheet: the group name goes into the fragment arguments, so it
 * survives the sheet being recreated.
 */
package dialogs;

import android.os.Bundle;

import app.camera.PermissionBottomSheetFragment;

/**
 * Builds the permission sheet. "arg1" names the permission group the sheet explains ("location",
 * "arView" or "camera").
 */
public final class PermissionDialogs {
    private PermissionDialogs() {
    }

    public static PermissionBottomSheetFragment newInstance(String group, String text) {
        PermissionBottomSheetFragment sheet = new PermissionBottomSheetFragment();
        Bundle arguments = new Bundle();
        // The second parameter is not stored.
        arguments.putString("arg1", group);
        sheet.setArguments(arguments);
        return sheet;
    }
}
