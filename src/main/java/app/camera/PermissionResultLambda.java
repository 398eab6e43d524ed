package app.camera;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.common.AppActionHelper;
import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.valnofen.kamsatellitefinder.activities.MainActivity;
import com.valnofen.kamsatellitefinder.fragments.CompassFragment;
import com.valnofen.kamsatellitefinder.fragments.RouteFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import dialogs.PermissionDialogs;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Handles a permission check for a fragment.
 *
 * @property permissions An array of [String] with all required permissions
 * @property fragment The [Fragment] the result is delivered to
 * @property requestCode The [Int] request code of the permission result
 * @property text The [String] passed to the [PermissionBottomSheetFragment]
 * */
public final class PermissionResultLambda extends Lambda implements Function1 {

    public final String[] permissions;
    public final Fragment fragment;
    public final int requestCode;
    public final String text;
    /**
     * 0 selects CompassFragment handling and any other value selects RouteFragment, so fragment
     * must be of the matching type.
     */
    public final int variant;

    public PermissionResultLambda(String[] permissions, Fragment fragment, int requestCode, String text, int variant) {
        super(1);
        this.variant = variant;
        this.permissions = permissions;
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.text = text;
    }

    /**
     * Either continues in the fragment when all permissions are granted or shows the permission sheet
     * */
    public final void handlePermissionResult(Context context) {
        int variant = this.variant;
        String text = this.text;
        Fragment target = this.fragment;
        int requestCode = this.requestCode;
        String[] permissions = this.permissions;
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "it");
                // The context must be a MainActivity, otherwise this cast fails.
                if (((MainActivity) context).hasAllPermissions(permissions)) {
                    // Even with every permission granted, the fragment only continues when
                    // AppActionHelper.isOnline is true; otherwise SatelliteHelpers.showNoInternetDialog gets the context.
                    if (AppActionHelper.isOnline(context)) {
                        CompassFragment compassFragment = (CompassFragment) target;
                        compassFragment.runWhenReady(requestCode);
                        return;
                    } else {
                        SatelliteHelpers.showNoInternetDialog(context);
                        return;
                    }
                }
                CompassFragment compassTarget = (CompassFragment) target;
                // The request code is stored in selectedIndex before the permission sheet is
                // shown.
                compassTarget.selectedIndex = requestCode;
                // The same text is passed as both arguments.
                PermissionBottomSheetFragment compassSheet = PermissionDialogs.newInstance(text, text);
                compassSheet.show(compassTarget.requireActivity().getSupportFragmentManager(), compassSheet.getTag());
                return;
            default:
                Intrinsics.checkNotNullParameter(context, "it");
                if (((MainActivity) context).hasAllPermissions(permissions)) {
                    if (AppActionHelper.isOnline(context)) {
                        RouteFragment routeFragment = (RouteFragment) target;
                        routeFragment.openDestination(requestCode);
                        return;
                    } else {
                        SatelliteHelpers.showNoInternetDialog(context);
                        return;
                    }
                }
                // Same flow as the CompassFragment branch, with openDestination in place of
                // runWhenReady.
                RouteFragment routeTarget = (RouteFragment) target;
                routeTarget.selectedIndex = requestCode;
                PermissionBottomSheetFragment routeSheet = PermissionDialogs.newInstance(text, text);
                routeSheet.show(routeTarget.requireActivity().getSupportFragmentManager(), routeSheet.getTag());
                return;
        }
    }

    @Override
    public final Object invoke(Object context) {
        // Every variant goes to handlePermissionResult, which does its own switch on variant, and
        // the result is always Unit.INSTANCE.
        handlePermissionResult((Context) context);
        return Unit.INSTANCE;
    }
}
