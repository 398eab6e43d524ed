/*
 * Builds and runs the app's home screen: a navigation drawer wrapped around a grid of tiles, each
 * of which leads to another screen. onCreateView inflates the layout, checks that every required
 * view exists, and stores the result in binding, which onResume, toggleDrawer and
 * onNavigationItemSelected later read. Taps reach onClick, which turns each tile into a screen
 * code from 1 to 8 and either asks for permissions first (askPermissions) or goes straight on
 * (openDestination). openScreen turns a screen code into a navigation action or an activity start,
 * and navigateTo performs that navigation. The context saved in onAttach is the one the helper
 * callbacks receive, so these entry points assume the fragment is attached and its view has been
 * created.
 */
package com.valnofen.kamsatellitefinder.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import actions.ExitAction;

import ads.AdManager;
import ads.SelectionListener;

import app.ui.binding.AdLoadingBinding;
import app.ui.binding.AdsBinding;
import app.ui.binding.MainBinding;
import app.ui.binding.SwitchableRootBinding;

import callbacks.DialogClickListener;
import callbacks.DialogConfirmListener;
import app.ui.callbacks.FragmentCallback;

import com.google.android.gms.internal.measurement.SatelliteHelpers;
import com.google.android.material.navigation.NavigationView;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.ArViewsActivity;

import constants.PermissionLists;

import listeners.FragmentListener;

import models.SatelliteInfo;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;

import app.camera.PermissionResultLambda;
import app.camera.RouteActionTask;
import app.camera.RouteSetup;

import views.ViewBinder;

/**
 * Besides being a Fragment, this class is its own View.OnClickListener (onClick), a
 * FragmentListener (onNavigationItemSelected for the drawer menu) and a SelectionListener
 * (onSatelliteChosen). Its instance is handed to RouteSetup, FragmentCallback,
 * PermissionResultLambda and RouteActionTask, so all of them act on this same fragment and its
 * binding.
 */
public final class RouteFragment extends Fragment implements View.OnClickListener, FragmentListener, SelectionListener {

    /**
     * Set only when onCreateView finds every required view. Later methods cast binding.holder to
     * MainBinding and binding.drawerContainer to DrawerLayout without checks, so they assume the
     * view was created.
     */
    public SwitchableRootBinding binding;
    /**
     * Stored in onAttach and cleared in onDetach(). Only askPermissions checks it for null; onViewCreated
     * and openDestination pass it on as it is.
     */
    public Context context;
    /**
     * Replaced each time onResume() runs with arguments present. It becomes null when the argument key is
     * absent.
     */
    public SatelliteInfo selectedSatellite;
    public int selectedIndex = 0;

    /**
     * Runs before onCreateView and onViewCreated in the fragment lifecycle, so the context saved
     * here is already set when onViewCreated passes it to SatelliteHelpers.withContext.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Shadows nothing: the parameter is copied into the field, which onDetach later sets back
        // to null.
        this.context = context;

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The passed inflater and container are ignored. The layout is inflated with the
        // fragment's own inflater and no parent, so the root's layout params come from the XML
        // alone and the view is not attached here; the fragment manager attaches the returned
        // view.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_route, null, false);
        // Kept apart from childId so the last throw can name mainContent when that view itself is
        // missing.
        int id = R.id.getMainContent;
        // A null result counts as a missing view. Every later lookup except the navigation view
        // searches inside this mainContent subtree, so a required view placed outside it would be
        // reported as missing.
        View mainContent = ViewBinder.findChildViewById(rootView, id);

        // Every required view must be present; the first missing one is reported by its resource name
        if (mainContent != null) {
            // childId is reassigned just before each lookup. When a lookup fails, childId still holds the
            // missing view's id, and the shared throw after the nest reports it by resource name.
            int childId = R.id.arViewsIV;
            // The ImageView, TextView, ConstraintLayout and other casts in this chain assume each
            // id is bound to that widget type in the layout; a mismatch throws ClassCastException
            // rather than the missing-view message.
            ImageView arViewsIV = (ImageView) ViewBinder.findChildViewById(mainContent, childId);
            if (arViewsIV != null) {
                childId = R.id.arViewsParent;
                ConstraintLayout arViewsParent = (ConstraintLayout) ViewBinder.findChildViewById(mainContent, childId);
                if (arViewsParent != null) {
                    childId = R.id.arViewsSubHeading;

                    TextView arViewsSubHeading = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                    if (arViewsSubHeading != null) {
                        childId = R.id.arviewHeading;

                        TextView arviewHeading = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                        if (arviewHeading != null) {
                            childId = R.id.blank_view;

                            View blankView = ViewBinder.findChildViewById(mainContent, childId);
                            if (blankView != null) {
                                childId = R.id.compassHeading;

                                TextView compassHeading = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                                if (compassHeading != null) {
                                    childId = R.id.compassIV;

                                    ImageView compassIV = (ImageView) ViewBinder.findChildViewById(mainContent, childId);
                                    if (compassIV != null) {
                                        childId = R.id.compassParent;
                                        ConstraintLayout compassParent = (ConstraintLayout) ViewBinder.findChildViewById(mainContent, childId);
                                        if (compassParent != null) {
                                            childId = R.id.compassSubHeading;

                                            TextView compassSubHeading = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                                            if (compassSubHeading != null) {
                                                childId = R.id.constraintLayout;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findChildViewById(mainContent, childId);
                                                if (constraintLayout != null) {
                                                    childId = R.id.drawerIcon;
                                                    AppCompatButton drawerIcon = (AppCompatButton) ViewBinder.findChildViewById(mainContent, childId);
                                                    if (drawerIcon != null) {
                                                        childId = R.id.durationCalculation;
                                                        TextView durationCalculation = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                                                        if (durationCalculation != null) {
                                                            childId = R.id.flow;
                                                            // Flow is the ConstraintLayout helper that lays the
                                                            // tiles out. Here it is only checked for presence
                                                            // and is not passed to MainBinding.
                                                            Flow flow = (Flow) ViewBinder.findChildViewById(mainContent, childId);
                                                            if (flow != null) {
                                                                childId = R.id.getAdLayoutContent;
                                                                View adLayoutContent = ViewBinder.findChildViewById(mainContent, childId);
                                                                if (adLayoutContent != null) {
                                                                    // The ad-loading include is wrapped as soon as it is
                                                                    // found, before homeNative is checked, and its
                                                                    // binding is one of the parts handed to MainBinding.
                                                                    AdLoadingBinding adLoading = AdLoadingBinding.bindAdLoading(adLayoutContent);
                                                                    childId = R.id.getHomeNative;
                                                                    // homeNative is the include root that holds the
                                                                    // native ad container. Its two children are checked
                                                                    // next with their own id counter.
                                                                    View homeNative = ViewBinder.findChildViewById(mainContent, childId);
                                                                    if (homeNative != null) {
                                                                        // Separate counter because adsHolder and adsLoader
                                                                        // are looked up inside homeNative, not
                                                                        // mainContent. A miss there is reported through
                                                                        // nativeChildId and homeNative's resources.
                                                                        int nativeChildId = R.id.adsHolder;

                                                                        // Searched inside homeNative rather than
                                                                        // mainContent, so an adsHolder id that appears
                                                                        // elsewhere in the layout does not satisfy this
                                                                        // check.
                                                                        FrameLayout adsHolder = (FrameLayout) ViewBinder.findChildViewById(homeNative, nativeChildId);
                                                                        if (adsHolder != null) {
                                                                            nativeChildId = R.id.adsLoader;

                                                                            // The second child of the native ad include. Only
                                                                            // when adsHolder and adsLoader are both present is
                                                                            // the AdsBinding built.
                                                                            TextView adsLoader = (TextView) ViewBinder.findChildViewById(homeNative, nativeChildId);
                                                                            if (adsLoader != null) {
                                                                                // homeNative is cast to ConstraintLayout. If that
                                                                                // include's root has another type, this throws
                                                                                // ClassCastException, not the missing-view message.
                                                                                AdsBinding homeNativeAds = new AdsBinding((ConstraintLayout) homeNative, adsHolder, adsLoader, 1);
                                                                                // After the homeNative sub-check the chain returns
                                                                                // to mainContent, so childId is again the counter
                                                                                // that the failure message reads.
                                                                                childId = R.id.homeNativeAd;
                                                                                ConstraintLayout homeNativeAd = (ConstraintLayout) ViewBinder.findChildViewById(mainContent, childId);
                                                                                if (homeNativeAd != null) {
                                                                                    childId = R.id.levelMeterHeading;

                                                                                    TextView levelMeterHeading = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                    if (levelMeterHeading != null) {
                                                                                        childId = R.id.levelMeterIV;
                                                                                        ImageView levelMeterIV = (ImageView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                        if (levelMeterIV != null) {
                                                                                            childId = R.id.levelMeterParent;
                                                                                            ConstraintLayout levelMeterParent = (ConstraintLayout) ViewBinder.findChildViewById(mainContent, childId);
                                                                                            if (levelMeterParent != null) {
                                                                                                childId = R.id.levelMeterSubHeading;

                                                                                                TextView levelMeterSubHeading = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                if (levelMeterSubHeading != null) {
                                                                                                    childId = R.id.liveLocationHeading;

                                                                                                    TextView liveLocationHeading = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                    if (liveLocationHeading != null) {
                                                                                                        childId = R.id.liveLocationIV;
                                                                                                        ImageView liveLocationIV = (ImageView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                        if (liveLocationIV != null) {
                                                                                                            childId = R.id.liveLocationParent;
                                                                                                            ConstraintLayout liveLocationParent = (ConstraintLayout) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                            if (liveLocationParent != null) {
                                                                                                                childId = R.id.liveLocationSubHeading;

                                                                                                                TextView liveLocationSubHeading = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                if (liveLocationSubHeading != null) {
                                                                                                                    childId = R.id.premiumIcon;
                                                                                                                    AppCompatButton premiumIcon = (AppCompatButton) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                    if (premiumIcon != null) {
                                                                                                                        childId = R.id.qiblaHeading;

                                                                                                                        TextView qiblaHeading = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                        if (qiblaHeading != null) {
                                                                                                                            childId = R.id.qiblaIV;
                                                                                                                            ImageView qiblaIV = (ImageView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                            if (qiblaIV != null) {
                                                                                                                                childId = R.id.qiblaParent;
                                                                                                                                ConstraintLayout qiblaParent = (ConstraintLayout) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                                if (qiblaParent != null) {
                                                                                                                                    childId = R.id.qiblaSubHeading;

                                                                                                                                    TextView qiblaSubHeading = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                                    if (qiblaSubHeading != null) {
                                                                                                                                        childId = R.id.satelliteIV;
                                                                                                                                        ImageView satelliteIV = (ImageView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                                        if (satelliteIV != null) {
                                                                                                                                            childId = R.id.satellitesFinder;

                                                                                                                                            TextView satellitesFinder = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                                            if (satellitesFinder != null) {
                                                                                                                                                childId = R.id.satellitesParent;
                                                                                                                                                ConstraintLayout satellitesParent = (ConstraintLayout) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                                                if (satellitesParent != null) {
                                                                                                                                                    childId = R.id.scrollview_controls;
                                                                                                                                                    // The scroll container, like the headings, icons and
                                                                                                                                                    // sub-headings, is only required to exist; none of
                                                                                                                                                    // these locals reach MainBinding.
                                                                                                                                                    ScrollView scrollviewControls = (ScrollView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                                                    if (scrollviewControls != null) {
                                                                                                                                                        childId = R.id.searchButton;
                                                                                                                                                        AppCompatButton searchButton = (AppCompatButton) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                                                        if (searchButton != null) {
                                                                                                                                                            childId = R.id.speedometerHeading;

                                                                                                                                                            TextView speedometerHeading = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                                                            if (speedometerHeading != null) {
                                                                                                                                                                childId = R.id.speedometerIV;
                                                                                                                                                                ImageView speedometerIV = (ImageView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                                                                if (speedometerIV != null) {
                                                                                                                                                                    childId = R.id.speedometerParent;
                                                                                                                                                                    ConstraintLayout speedometerParent = (ConstraintLayout) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                                                                    if (speedometerParent != null) {
                                                                                                                                                                        childId = R.id.speedometerSubHeading;

                                                                                                                                                                        TextView speedometerSubHeading = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                                                                        if (speedometerSubHeading != null) {
                                                                                                                                                                            childId = R.id.topMainText;

                                                                                                                                                                            TextView topMainText = (TextView) ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                                                                            if (topMainText != null) {
                                                                                                                                                                                childId = R.id.views;
                                                                                                                                                                                // views is the last view required inside
                                                                                                                                                                                // mainContent. If it exists, all lookups from
                                                                                                                                                                                // arViewsIV through views have succeeded.
                                                                                                                                                                                View views = ViewBinder.findChildViewById(mainContent, childId);
                                                                                                                                                                                if (views != null) {
                                                                                                                                                                                    // MainBinding gets only the containers and buttons
                                                                                                                                                                                    // that later code uses: the tile parents, the two
                                                                                                                                                                                    // buttons, blankView, both ad bindings and views.
                                                                                                                                                                                    // Everything else found above was checked and then
                                                                                                                                                                                    // dropped. mainContent is cast to ConstraintLayout,
                                                                                                                                                                                    // so the getMainContent include must have that root
                                                                                                                                                                                    // type.
                                                                                                                                                                                    MainBinding mainBinding = new MainBinding((ConstraintLayout) mainContent, arViewsParent, blankView, compassParent, drawerIcon, adLoading, homeNativeAds, levelMeterParent, liveLocationParent, qiblaParent, satellitesParent, searchButton, speedometerParent, views);
                                                                                                                                                                                    // The fragment_route layout root must be a
                                                                                                                                                                                    // DrawerLayout. If not, this throws
                                                                                                                                                                                    // ClassCastException before the navigation view is
                                                                                                                                                                                    // checked.
                                                                                                                                                                                    DrawerLayout root = (DrawerLayout) rootView;
                                                                                                                                                                                    // Searched from rootView, not mainContent,
                                                                                                                                                                                    // because the navigation view sits beside the main
                                                                                                                                                                                    // content under the drawer root.
                                                                                                                                                                                    NavigationView satNavigationView = (NavigationView) ViewBinder.findChildViewById(rootView, R.id.satNavigationView);
                                                                                                                                                                                    // Only this final check stands between a complete
                                                                                                                                                                                    // view tree and an assigned binding, so binding
                                                                                                                                                                                    // stays null on every path that throws.
                                                                                                                                                                                    if (satNavigationView != null) {
                                                                                                                                                                                        // The drawer root appears both as the first argument
                                                                                                                                                                                        // and as the third. Later code casts binding.holder
                                                                                                                                                                                        // to MainBinding and binding.drawerContainer to
                                                                                                                                                                                        // DrawerLayout, so those two fields must end up
                                                                                                                                                                                        // holding mainBinding and this DrawerLayout.
                                                                                                                                                                                        binding = new SwitchableRootBinding(root, mainBinding, root, satNavigationView ,1);
                                                                                                                                                                                        // The DrawerLayout becomes the fragment's view. It
                                                                                                                                                                                        // is the view onViewCreated receives and the one the
                                                                                                                                                                                        // fragment manager attaches.
                                                                                                                                                                                        return root;
                                                                                                                                                                                    }
                                                                                                                                                                                    // The navigation view's id was passed inline, so childId
                                                                                                                                                                                    // is set here only so the message names it.
                                                                                                                                                                                    childId = R.id.satNavigationView;
                                                                                                                                                                                    // The resource name is looked up from rootView's
                                                                                                                                                                                    // resources because the navigation view sits outside
                                                                                                                                                                                    // mainContent. In practice both resolve through the
                                                                                                                                                                                    // same Resources.
                                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(childId)));
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached when a lookup from homeNativeAd through
                                                                                // views fails; childId names that view.
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(mainContent.getResources().getResourceName(childId)));
                                                                            }
                                                                        }
                                                                        // Reached only when adsHolder or adsLoader is
                                                                        // missing inside homeNative.
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(homeNative.getResources().getResourceName(nativeChildId)));

                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when a lookup from arViewsIV through homeNative fails.
            throw new NullPointerException("Missing required view with ID: ".concat(mainContent.getResources().getResourceName(childId)));
        }
        // Reached only when mainContent itself is missing, which is why id was kept separately.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    }

    /**
     * Drops the Context reference after super.onDetach(). From then on askPermissions does nothing, while
     * openDestination would pass null on.
     */
    @Override
    public final void onDetach() {
        // super.onDetach() runs first. Lifecycle code in the superclass therefore still runs while
        // context is non-null.
        super.onDetach();
        context = null;
    }

    /**
     * Runs on every return to this screen, not only the first. The argument bundle is read again
     * each time, so the button reflects whatever satellite the arguments hold now.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // getArguments() returns the bundle set on this fragment. With no bundle,
        // selectedSatellite keeps its earlier value and the log line is skipped.
        Bundle arguments = getArguments();
        // Shows the satellite passed in the arguments on the search button
        if (arguments != null) {
            // The key comes from the str_sate_key string resource, so whoever fills the arguments
            // must use that same resource string. A bundle without the key gives null here.
            SatelliteInfo satelliteInfo = arguments.getParcelable(getString(R.string.str_sate_key));
            selectedSatellite = satelliteInfo;
            if (satelliteInfo != null) {
                // When the satellite or its name is null, setText is skipped and the button keeps
                // the text it already had, for example a name shown on an earlier resume.
                String name = satelliteInfo.name;
                if (name != null) {
                    ((MainBinding) binding.holder).searchButton.setText(name);
                }
            }
            // Logged even when selectedSatellite is null, so the log shows whether the argument arrived.
            Log.d("getBundleData", "getBundleData: " + selectedSatellite);
        }
        // While an ad is showing, nothing is changed here. Otherwise this fragment replaces
        // whatever listener AdManager.callbacks held, and the blank overlay is hidden.
        if (!AdManager.adShowing) {
            // AdManager.callbacks is reached statically, so the listener set here is shared
            // app-wide and stays this fragment until other code assigns a new one. The class
            // implements SelectionListener, whose onSatelliteChosen is defined below.
            AdManager.callbacks.listener = this;
            ((MainBinding) binding.holder).blankView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Hands RouteSetup for this fragment to SatelliteHelpers.withContext along with the context stored in onAttach.
        // The view and saved state are not read here.
        SatelliteHelpers.withContext(context, new RouteSetup(this, 0));
    }

    /**
     * Each navigation from this screen goes through here. The fromNotification parameter is not
     * read in this method body.
     */
    public final void navigateTo(int actionId, boolean fromNotification) {
        try {
            // findNavController throws IllegalStateException when this fragment is not hosted
            // under a NavHostFragment. The catch below absorbs that, so the tap then has no
            // effect.
            NavController navigator = NavHostFragment.findNavController(this);
            Bundle bundle = new Bundle();
            // The destination receives the literal "RouteFragment" under the key named by the
            // str_getFragmentKey string resource.
            bundle.putString(getString(R.string.str_getFragmentKey), "RouteFragment");
            // NavController.navigate throws IllegalArgumentException when actionId is not an
            // action of the current destination, for example on a second quick tap after
            // navigation has already left this screen. That exception falls into the empty catch,
            // so nothing happens and nothing is logged.
            navigator.navigate(actionId, bundle);
        } catch (Exception e) {

        } catch (ExceptionInInitializerError e) {
            // ExceptionInInitializerError is an Error, not an Exception, so the first catch does
            // not take it. Only this case prints a stack trace; any other Error still propagates.
            e.printStackTrace();
        }
    }

    /**
     * screenCode uses the same screen codes as openScreen, and which labels the permission
     * group. Nothing is started before onAttach or after onDetach() has cleared the context.
     */
    public final void askPermissions(int screenCode, String which, String[] perms) {
        // Reads the field into a local once, so the null check and the invoke call use the same
        // value even if onDetach clears the field in between.
        Context context = this.context;
        // The lambda is built with the permissions, this fragment, the screen code and the label.
        // The trailing 1 is passed as given. It is created even when context is null but then
        // never invoked.
        PermissionResultLambda permissionResultLambda = new PermissionResultLambda(perms, this, screenCode, which, 1);
        // Invoking it with the context starts the permission flow for screenCode. With a null
        // context nothing happens at all, not even navigation without permissions.
        if (context != null) permissionResultLambda.invoke(context);
    }

    /**
     * Maps a screen code to a navigation action from the route destination. For example, code 5
     * selects action_routeFragment_to_liveLocationFragment and ends in navigateTo with that id.
     * Any code outside 1 to 8, such as 0 or 9, returns without doing anything.
     */
    public final void openScreen(int screenCode) {

        int actionId;

        if (screenCode == 1) {
            actionId = R.id.action_routeFragment_to_satellitesFragment;
        }else if (screenCode == 2) {
            actionId = R.id.action_routeFragment_to_sateSellectionFragment;
        }else if (screenCode == 3) {
            // Code 3 is the only one that starts an Activity instead of a navigation action.
            // requireActivity() throws IllegalStateException if the fragment is no longer attached
            // when this runs.
            startActivity(new Intent(requireActivity(), ArViewsActivity.class));
            // Returns early because actionId is never assigned on this branch, and navigateTo must
            // not run for it.
            return;
        }else if (screenCode == 4) {
            actionId = R.id.action_routeFragment_to_compassFragment;
        }else if (screenCode == 5) {
            actionId = R.id.action_routeFragment_to_liveLocationFragment;
        }else if (screenCode == 6) {
            actionId = R.id.action_routeFragment_to_levelMeterFragment;
        }else if (screenCode == 7) {
            actionId = R.id.action_routeFragment_to_qiblaFragment;
        }else if (screenCode == 8) {
            actionId = R.id.action_routeFragment_to_speedometerFragment;
        }else {
            // Leaves actionId unassigned, so returning here is what lets the compiler accept the
            // navigateTo call below.
            return;
        }
        // fromNotification is always false from this path.
        navigateTo(actionId, false);
    }

    public static final int initialValue = 0;

    /**
     * Used by the tiles that need no permission (codes 2, 4 and 6 from onClick). The screen id
     * travels inside FragmentCallback to SatelliteHelpers.withContext.
     */
    public final void openDestination(int screenCode) {
        // Uses the field directly, unlike askPermissions, which checks for null. The trailing 2 is
        // passed to FragmentCallback as given.
        SatelliteHelpers.withContext(this.context,new FragmentCallback(this,screenCode,2));
    }


    /**
     * Opens the drawer when it is closed and closes it when it is open. It requires binding to be
     * set, so calling it before onCreateView has completed throws NullPointerException.
     */
    public final void toggleDrawer() {
        // START is the gravity of the navigation drawer
        if (((DrawerLayout) binding.drawerContainer).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) binding.drawerContainer).closeDrawer(GravityCompat.START);
        } else {
            // GravityCompat.START is the leading edge: left in left-to-right layouts and right in
            // right-to-left ones. The drawer's layout_gravity must match it, or DrawerLayout finds
            // no drawer to open.
            DrawerLayout drawerLayout = (DrawerLayout) binding.drawerContainer;
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Builds a fresh dialog on each call from exit_application_dialog. The No button gets a
     * DialogClickListener, and the Yes button gets a DialogConfirmListener that also holds the
     * ExitAction.
     */
    public final void showExitDialog() {
        FragmentActivity activity = requireActivity();
        // The ExitAction is created here but is only reached through the Yes button's listener.
        // Building it alone starts nothing.
        ExitAction exitAction = new ExitAction(4, activity);
        Dialog dialog = new Dialog(activity);
        // setContentView must come before the findViewById calls below. Without it, both lookups
        // return null and the casts then fail with NullPointerException on setOnClickListener.
        dialog.setContentView(R.layout.exit_application_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame, so only the
            // layout's own background shows.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        ((AppCompatButton) dialog.findViewById(R.id.exitNo)).setOnClickListener(new DialogClickListener(dialog, 2));
        ((AppCompatButton) dialog.findViewById(R.id.exitYes)).setOnClickListener(new DialogConfirmListener(dialog, 1, exitAction));
        if (!dialog.isShowing()) {
            // Dialog.show() needs a valid window token from the activity. It is called while the
            // activity from requireActivity() is attached.
            dialog.show();
        }

    }

    /**
     * The drawer menu (FragmentListener): its exit item closes the drawer and asks through the exit
     * dialog whether to leave the app.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        ((DrawerLayout) binding.drawerContainer).closeDrawer(GravityCompat.START);
        // Only the nav_exit item has an action. Every other item just closes the drawer, which the
        // line above does before this check.
        if (item.getItemId() == R.id.nav_exit) {
            showExitDialog();
        }
        // Returning true tells NavigationView to show the tapped item as selected, for nav_exit as
        // well as for unhandled items.
        return true;
    }

    @Override
    public final void onSatelliteChosen(int id, boolean fromBundle) {
        // Negative ids are dropped, so -1 leads to no navigation, while 0 and any positive id are
        // accepted.
        if (id>=0) {
            // A new Handler on the main looper runs RouteActionTask on the UI thread about 100 ms
            // later, whichever thread calls this method. The fragment is captured in the task, so
            // it runs even if the user has left this screen by then.
            new Handler(Looper.getMainLooper()).postDelayed(new RouteActionTask(this, id, 0), 100L);
        }
    }

    @Override
    public final void onClick(View view) {
            // A null view gives a null id. It fails every equality test below and ends at the
            // plain return, so nothing happens.
            Integer id=view != null ? Integer.valueOf(view.getId()) : null;
            // Each nested if passes only when the id is not the named view, so a match drops out
            // to the code after that block. For example, a compassParent tap gets past drawerIcon,
            // searchButton, satellitesParent and arViewsParent, fails the compassParent test and
            // reaches openDestination(4).
            if(id==null || id.intValue()!= R.id.drawerIcon) {
                if(id==null || id.intValue()!= R.id.searchButton) {
                    if(id==null || id.intValue()!= R.id.satellitesParent) {
                        if(id==null || id.intValue()!= R.id.arViewsParent) {
                            if(id==null || id.intValue()!= R.id.compassParent) {
                                if(id==null || id.intValue()!= R.id.liveLocationParent) {
                                    if(id==null || id.intValue()!= R.id.levelMeterParent) {
                                        if(id==null || id.intValue()!= R.id.qiblaParent) {
                                            // Any id outside the nine listed views ends here with
                                            // no action.
                                            if(id==null || id.intValue()!= R.id.speedometerParent) return;
                                            // The speedometer tile uses code 8, which openScreen
                                            // maps to the speedometer action. It asks for the
                                            // location permission set first.
                                            askPermissions(8, "location", PermissionLists.locationPermissions);
                                            return;
                                        }
                                        // The qibla tile uses code 7 with the location permission
                                        // set, matching openScreen's qibla action.
                                        askPermissions(7, "location", PermissionLists.locationPermissions);
                                        return;
                                    }
                                    // The level meter tile needs no permission, so code 6 goes
                                    // straight through openDestination.
                                    openDestination(6);
                                    return;
                                }
                                // The live-location tile asks for location permissions with code
                                // 5.
                                askPermissions(5, "location", PermissionLists.locationPermissions);
                                return;
                            }
                            // The compass tile needs no permission and goes through
                            // openDestination with code 4.
                            openDestination(4);
                            return;
                        }else{
                            // The AR tile is the only one that uses the arView permission list.
                            // Its code 3 is the one openScreen turns into starting
                            // ArViewsActivity.
                            askPermissions(3, "arView", PermissionLists.arViewPermissions);
                            return;
                        }
                    }
                    // The satellitesParent tile uses code 2, which openScreen maps to the
                    // satellite selection action, without asking for permission.
                    openDestination(2);
                    return;
                }
                // The search button uses code 1 and location permissions. openScreen maps code 1
                // to the satellites action, not to the selection screen that the satellitesParent
                // tile opens.
                askPermissions(1, "location", PermissionLists.locationPermissions);
                return;
            }else{
                // The drawer icon is tested first, so a drawer tap never reaches the screen-code
                // branches.
                toggleDrawer();
            }
    }
}
