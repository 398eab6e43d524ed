/*
 * Builds a hub screen of tool tiles and keeps the looked-up views in a DetailBinding. Most tile
 * clicks take one of three paths: a permission and connectivity check in handlePermissionRequest,
 * a module number sent to showAdThenStart, or a navigation action id sent to showAdThenNavigate.
 * The paths that go through SatelliteHelpers or the permission check read hostContext, which
 * onAttach sets and onDetach clears. Chosen satellites arrive through onSatelliteChosen, which
 * posts a delayed FragmentActionRunnable. navigateToSection turns module numbers into destinations
 * and uses navigateToAction for navigation-graph actions.
 */
package com.valnofen.kamsatellitefinder.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.ArViewsActivity;
import com.valnofen.kamsatellitefinder.activities.MainActivity;

import ads.AdManager;
import ads.SelectionListener;

import app.common.AppActionHelper;

import app.ui.binding.AdLoadingBinding;
import app.ui.binding.AdsBinding;
import app.ui.binding.DetailBinding;

import dialogs.PermissionDialogs;

import androidx.navigation.fragment.NavHostFragment;

import constants.PermissionLists;

import androidx.navigation.NavController;

import models.SatelliteInfo;

import app.camera.FragmentActionRunnable;
import app.camera.PermissionBottomSheetFragment;
import app.camera.SatSelectionContextAction;
import app.camera.SatSelectionSetupAction;

import views.ViewBinder;

/**
 * Hub screen with one tile per tool. Each click goes through a permission check and/or the SatelliteHelpers
 * helper before it navigates. Module numbers 1 to 5 are the ones navigateToSection understands.
 */
public final class SatSelectionFragment extends Fragment implements View.OnClickListener, SelectionListener {
    public static final int initialIndex = 0;
    public DetailBinding binding;
    /**
     * This class only reads this field: it is passed unchanged to
     * SatelliteHelpers.navigateWithSatellite for module numbers outside 1 to 5.
     */
    public SatelliteInfo satellite;
    /**
     * Set to the module number whenever handlePermissionRequest shows the permission sheet;
     * nothing here clears it, so it keeps the last requested module.
     */
    public int pendingRequestCode;
    /**
     * Non-null only between onAttach and onDetach. navigateToAction and handlePermissionRequest
     * cast it to MainActivity, so the host must be that activity.
     */
    public Context hostContext;

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent and attachToRoot false, so no layout params from the
        // container are applied to the root.
        View root = getLayoutInflater().inflate(R.layout.fragment_sate_sellection, null, false);
        // Lookups whose result is not kept only check that the view exists, so a layout missing
        // any of them fails here with its resource name rather than later.
        requireChild(root, R.id.arViewsIV);
        ConstraintLayout arViewsParent = requireChild(root, R.id.arViewsParent);
        requireChild(root, R.id.arViewsSubHeading);
        requireChild(root, R.id.arviewHeading);
        requireChild(root, R.id.bissKeyHeading);
        requireChild(root, R.id.bissKeyIV);
        ConstraintLayout bissKeyParent = requireChild(root, R.id.bissKeyParent);
        requireChild(root, R.id.bissKeySubHeading);
        View blankView = requireChild(root, R.id.blank_view);
        requireChild(root, R.id.compassHeading);
        requireChild(root, R.id.compassIV);
        ConstraintLayout compassParent = requireChild(root, R.id.compassParent);
        requireChild(root, R.id.compassSubHeading);
        requireChild(root, R.id.flow);
        AdLoadingBinding adLayoutContent = AdLoadingBinding.bindAdLoading(requireChild(root, R.id.getAdLayoutContent));
        AdsBinding satellitesNative = AdsBinding.bindAds(requireChild(root, R.id.getSatellitesNative));
        AdLoadingBinding toolBarContent = AdLoadingBinding.bindWithButtons(requireChild(root, R.id.getToolBarContent));
        requireChild(root, R.id.helpHeading);
        requireChild(root, R.id.helpIV);
        ConstraintLayout helpParent = requireChild(root, R.id.helpParent);
        requireChild(root, R.id.helpSubHeading);
        requireChild(root, R.id.homeNativeAd);
        requireChild(root, R.id.liveLocationHeading);
        requireChild(root, R.id.liveLocationIV);
        requireChild(root, R.id.liveLocationSubHeading);
        ConstraintLayout mapParent = requireChild(root, R.id.mapParent);
        requireChild(root, R.id.qiblaHeading);
        requireChild(root, R.id.qiblaIV);
        ConstraintLayout qiblaParent = requireChild(root, R.id.qiblaParent);
        requireChild(root, R.id.qiblaSubHeading);
        AppCompatButton sateSelectionButton = requireChild(root, R.id.sateSelectionButton);
        requireChild(root, R.id.scrollview_controls);
        View views = requireChild(root, R.id.views);
        // Only the views kept above go into the binding. The cast of root to ConstraintLayout
        // assumes the layout's top element is one.
        binding = new DetailBinding((ConstraintLayout) root, arViewsParent, bissKeyParent, blankView, compassParent,
                adLayoutContent, satellitesNative, toolBarContent, helpParent, mapParent, qiblaParent,
                sateSelectionButton, views);
        return binding.root;
    }

    // Looks up a required child of the inflated layout and fails with its resource name when it is missing
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireChild(View root, int id) {
        View child = ViewBinder.findChildViewById(root, id);
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            // getResourceName gives the package, type and entry, so a missing flow view yields a
            // message ending in :id/flow.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return (T) child;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that navigateToSection and handlePermissionRequest stop acting once the
        // fragment has left its host.
        hostContext = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered and the blankView hidden only while no ad is showing.
        if (!AdManager.adShowing) {
            AdManager.callbacks.listener = this;
            binding.blankView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull final View rootView, @Nullable final Bundle savedInstanceState) {
        // rootView and savedInstanceState are not used. Setup is handed to
        // SatelliteHelpers.withContext with hostContext, the same route the click handlers take
        // with SatSelectionContextAction.
        SatelliteHelpers.withContext(hostContext, new SatSelectionSetupAction(this, 0));
    }

    // ---- navigation ----

    public final void navigateToAction(int actionId, boolean fromNotification) {
        // Any Exception from the cast, the controller lookup or navigate is dropped silently, for
        // example an action that is not valid from the current destination.
        // ExceptionInInitializerError is an Error, so it passes the first catch and is only
        // printed.
        try {
            // Only a request coming from a notification asks the host MainActivity to prepare
            // first. A null hostContext skips that step, but navigation still goes ahead.
            if (fromNotification) {
                Context context = hostContext;
                if (context != null) {
                    ((MainActivity) context).prepareNavigation();
                }
            }
            final NavController navController = NavHostFragment.findNavController(this);
            final Bundle args = new Bundle();
            // Every destination reached through this method gets the string
            // SatellitesSelectionFragment under the key held in R.string.str_getFragmentKey.
            args.putString(getString(R.string.str_getFragmentKey), "SatellitesSelectionFragment");
            navController.navigate(actionId, args);
        } catch (Exception ignored) {
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSatelliteChosen(int satPosition, boolean fromNotification) {
        // Runs the requested action on the main thread after a short delay
        if (satPosition >= 0) {
            // For satPosition 2, the runnable is built with this, 2, fromNotification and 1 and
            // runs about 100 ms later on the main thread. A negative position posts nothing.
            new Handler(Looper.getMainLooper()).postDelayed(new FragmentActionRunnable(this, satPosition, fromNotification, 1), 100L);
        }
    }

    /**
     * Does nothing once detached. 1 is satellites, 2 is qibla, 3 is the AR activity, 4 is BISS key
     * and 5 is help. Any other value goes to SatelliteHelpers.navigateWithSatellite, and requireParentFragment throws
     * IllegalStateException if this fragment has no parent fragment.
     */
    public final void navigateToSection(int moduleType, boolean fromNotification) {
        // isAdded is checked along with hostContext so that getString, requireActivity and the
        // NavController lookup in the branches do not run on a detached fragment.
        if (hostContext != null && isAdded()) {
            int actionId;

            switch (moduleType) {
                case 1: {
                    actionId = R.id.action_sateSellectionFragment_to_satellitesFragment;
                    navigateToAction(actionId, fromNotification);
                    return;
                }
                case 2: {
                    actionId = R.id.action_sateSellectionFragment_to_qiblaFragment;
                    navigateToAction(actionId, fromNotification);
                    return;
                }
                case 3: {
                    // Module 3 starts an activity instead of a navigation action, so
                    // fromNotification and the prepareNavigation step have no effect for it.
                    startActivity(new Intent(requireActivity(), ArViewsActivity.class));
                    return;
                }
                case 4: {
                    actionId = R.id.action_sateSellectionFragment_to_bissKeyFragment;
                    navigateToAction(actionId, fromNotification);
                    return;
                }
                case 5: {
                    actionId = R.id.action_sateSellectionFragment_to_helpFragment;
                    navigateToAction(actionId, fromNotification);
                    return;
                }
                default: {
                    // Values such as 0 or 6 land here and are passed on together with the current
                    // satellite field and the root view.
                    SatelliteHelpers.navigateWithSatellite(hostContext, requireParentFragment(), moduleType, satellite, binding.root);
                }
            }
        }
    }

    public final void showAdThenStart(int targetModule) {
        // The same action class gets a module number with flag 1 here, while showAdThenNavigate
        // passes a navigation action id with flag 0.
        SatelliteHelpers.withContext(hostContext, new SatSelectionContextAction(this, targetModule, 1));
    }

    public final void showAdThenNavigate(int actionId) {
        SatelliteHelpers.withContext(hostContext, new SatSelectionContextAction(this, actionId, 0));
    }

    /**
     * With all permissions granted, the module starts only if AppActionHelper.isOnline allows
     * it, otherwise SatelliteHelpers.showNoInternetDialog runs. Without them, the module is remembered and the permission sheet
     * is shown instead.
     */
    public final void handlePermissionRequest(int moduleId, String rationaleMessage, String[] perms) {
        final Context ctx = hostContext;
        // With no host, there is no MainActivity to check permissions against, so the request is
        // dropped.
        if (ctx == null) return;

        MainActivity activity = (MainActivity) ctx;
        if (activity.hasAllPermissions(perms)) {
            if (AppActionHelper.isOnline(ctx)) {
                showAdThenStart(moduleId);
            } else {
                SatelliteHelpers.showNoInternetDialog(ctx);
            }
        } else {
            pendingRequestCode = moduleId;
            // The rationale string is passed as both arguments to the sheet factory.
            PermissionBottomSheetFragment sheet = PermissionDialogs.newInstance(
                    rationaleMessage, rationaleMessage
            );
            sheet.show(requireActivity().getSupportFragmentManager(), sheet.getTag());
        }
    }

    // ---- click callbacks ----

    @Override
    public void onClick(@Nullable final View v) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        final Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId == R.id.getBackButton) {
            NavHostFragment.findNavController(this).navigateUp();
        } else if (viewId != null && viewId == R.id.sateSelectionButton) {
            // Tiles 1 and 2 share the location permission list and tile 3 uses the AR list. The
            // BISS key, compass, map and help tiles skip the permission and connectivity checks
            // entirely.
            handlePermissionRequest(1, "location", PermissionLists.locationPermissions);
        } else if (viewId != null && viewId == R.id.qiblaParent) {
            handlePermissionRequest(2, "location", PermissionLists.locationPermissions);
        } else if (viewId != null && viewId == R.id.arViewsParent) {
            handlePermissionRequest(3, "arView", PermissionLists.arViewPermissions);
        } else if (viewId != null && viewId == R.id.bissKeyParent) {
            // BISS key and help use module numbers 4 and 5, which navigateToSection maps. Compass
            // and map have no module number there, so their navigation action ids go to
            // showAdThenNavigate instead.
            showAdThenStart(4);
        } else if (viewId != null && viewId == R.id.compassParent) {
            showAdThenNavigate(R.id.action_sateSellectionFragment_to_sateCompassFragment);
        } else if (viewId != null && viewId == R.id.mapParent) {
            showAdThenNavigate(R.id.action_sateSellectionFragment_to_sateMapFragment);
        } else if (viewId != null && viewId == R.id.helpParent) {
            showAdThenStart(5);
        }
    }
}
