/*
 * Hub screen of compass styles. onCreateView inflates and binds the layout, and onViewCreated
 * wires the tiles and back button, registers this fragment with MainActivity and starts loading
 * the native and interstitial ads. A tap goes through askPermissions or runWhenReady into
 * SatelliteHelpers.withContext. The ad gate answers through onSatelliteChosen, which posts
 * navigateByIndex to the main thread 100 ms later. hostContext lives from onAttach to onDetach and
 * guards every late navigation.
 */
package com.valnofen.kamsatellitefinder.fragments;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.MainActivity;

import ads.AdManager;
import ads.SelectionListener;
import app.camera.FragmentActionRunnable;
import app.camera.FragmentRef;
import app.camera.PermissionResultLambda;
import app.ui.binding.AdLoadingBinding;
import app.ui.binding.AdsBinding;
import app.ui.binding.HomeBinding;
import app.ui.callbacks.FragmentCallback;
import constants.PermissionLists;
import views.ViewBinder;

/**
 * Compass hub, reached from the home compass tile: one tile per compass style. A tile goes through
 * its permission check (camera for the camera compass, location for the map compass), then the
 * interstitial gate, then navigates. Tile codes: 1 default, 2 digital, 3 camera, 4 map compass.
 */
public final class CompassFragment extends Fragment implements View.OnClickListener, SelectionListener {
    /**
     * Value of selectedIndex before any tile asks for permissions; navigateByIndex has no action
     * for it.
     */
    public static final int UNSET_INDEX = 0;
    public HomeBinding binding;
    /** The tile code whose permissions are being asked for, read back by MainActivity on a grant. */
    public int selectedIndex = UNSET_INDEX;
    /**
     * Set in onAttach and cleared in onDetach; navigateByIndex checks it, so a delayed callback
     * that arrives after the screen is gone does nothing.
     */
    public Context hostContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostContext = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout_ attributes are not applied; the fragment
        // system adds the returned view to its container.
        View root = getLayoutInflater().inflate(R.layout.fragment_compass, null, false);
        // Each child is fetched through requireChild, so a layout that lacks any of these ids
        // fails here, at creation, naming the id, rather than later at a click.
        binding = new HomeBinding((ConstraintLayout) root, requireChild(root, R.id.blank_view),
                requireChild(root, R.id.defaultCompassParent), requireChild(root, R.id.digitalCompassParent),
                requireChild(root, R.id.cameraCompassParent),
                AdLoadingBinding.bindAdLoading(requireChild(root, R.id.getAdLayoutContent)),
                AdsBinding.bindAdsVariant(requireChild(root, R.id.getSatellitesNative)),
                AdLoadingBinding.bindWithButtons(requireChild(root, R.id.getToolBarContent)),
                requireChild(root, R.id.mapCompassParent), requireChild(root, R.id.homeNativeAd),
                requireChild(root, R.id.constraintLayout), requireChild(root, R.id.views));
        return binding.root;
    }

    // Looks up a required child of the inflated layout and fails with its resource name when it is missing
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireChild(View root, int id) {
        View child = ViewBinder.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) child;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding exists only after onCreateView, which the fragment lifecycle always runs
        // before this method.
        binding.toolBarContent.titleText.setText(getString(R.string.str_compass));
        binding.toolBarContent.backButton.setOnClickListener(this);
        binding.defaultCompassParent.setOnClickListener(this);
        binding.digitalCompassParent.setOnClickListener(this);
        binding.cameraCompassParent.setOnClickListener(this);
        binding.mapCompassParent.setOnClickListener(this);
        // MainActivity resumes a tile through this after the permission sheet's request is granted.
        MainActivity.pendingTarget = new FragmentRef(0, this);
        // Both ads start loading as soon as the view exists, so the interstitial may be ready by
        // the time a tile is tapped.
        AdManager.loadNativeAd(requireContext(), binding.adsSection.adsHolder);
        AdManager.loadInterstitial(requireContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered and the overlay hidden only while no ad is showing.
        if (!AdManager.adShowing) {
            // With this fragment as the listener, the ad gate's result arrives at
            // onSatelliteChosen.
            AdManager.callbacks.listener = this;
            // While an ad is showing, blankView stays visible and covers the tiles until a resume
            // with no ad showing hides it.
            binding.blankView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id. The two plain compasses go straight to the ad gate, and the camera
        // and map compasses first pass a permission check. The back button leaves with no ad.
        int id = v.getId();
        if (id == R.id.getBackButton) {
            NavHostFragment.findNavController(this).navigateUp();
        } else if (id == R.id.defaultCompassParent) {
            runWhenReady(1);
        } else if (id == R.id.digitalCompassParent) {
            runWhenReady(2);
        } else if (id == R.id.cameraCompassParent) {
            askPermissions(3, "camera", new String[]{Manifest.permission.CAMERA});
        } else if (id == R.id.mapCompassParent) {
            // The map compass asks for both fine and coarse location, from PermissionLists.
            askPermissions(4, "location", PermissionLists.locationPermissions);
        }
    }

    /** Goes on with the tile when every permission is granted, else shows the permission sheet. */
    public final void askPermissions(int code, String permissionName, String[] permissions) {
        // hostContext is the one captured in onAttach; the tile code, group label and permission
        // list travel together in the PermissionResultLambda.
        SatelliteHelpers.withContext(hostContext, new PermissionResultLambda(permissions, this, code, permissionName, 0));
    }

    /** The interstitial gate (FragmentCallback mode 1), then the tile's screen. */
    public final void runWhenReady(int code) {
        SatelliteHelpers.withContext(hostContext, new FragmentCallback(this, code, 1));
    }

    /** Opens the tile's screen on the main thread 100 ms later; negative codes are ignored. */
    public final void onDelayedNavigate(int code, boolean afterAd) {
        // Negative codes are dropped here; 0 still posts, but navigateByIndex has no action for
        // it.
        if (code >= 0) {
            // Posting to the main looper puts the navigation on the main thread whatever thread
            // the caller is on; FragmentActionRunnable holds this fragment, the code and the
            // afterAd flag until it runs.
            new Handler(Looper.getMainLooper()).postDelayed(new FragmentActionRunnable(this, code, afterAd, 0), 100L);
        }
    }

    @Override
    public void onSatelliteChosen(int id, boolean afterAd) {
        // Entry point for the ad gate's result; it only forwards to the delayed navigation.
        onDelayedNavigate(id, afterAd);
    }

    /** Opens the screen of a tile code; does nothing once detached or for an unknown code. */
    public final void navigateByIndex(int code, boolean afterAd) {
        // The delayed runnable can fire after the user has left; without a host, or while not
        // added, looking up the NavController could fail, so the method returns instead.
        if (hostContext == null || !isAdded()) return;
        int actionId;
        // Example: code 3 selects the camera compass action; any code outside 1..4 returns without
        // navigating.
        if (code == 1) {
            actionId = R.id.action_compassFragment_to_defaultFragment;
        } else if (code == 2) {
            actionId = R.id.action_compassFragment_to_digitalFragment;
        } else if (code == 3) {
            actionId = R.id.action_compassFragment_to_cameraFragment;
        } else if (code == 4) {
            actionId = R.id.action_compassFragment_to_mapCompassFragment;
        } else {
            return;
        }
        try {
            // NavController throws when the current destination has no such action, for example
            // after an earlier tap has already left this screen; the exception is printed and
            // ignored.
            NavHostFragment.findNavController(this).navigate(actionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void navigateTo(int code, boolean afterAd) {
        // Delegates unchanged to navigateByIndex.
        navigateByIndex(code, afterAd);
    }
}
