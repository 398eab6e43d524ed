/*
 * Builds the BISS key screen from fragment_biss_key by looking up a WebView, a banner frame and a
 * toolbar inside the inflated root. If any of them is missing, it throws a NullPointerException
 * that names the first missing id. Otherwise it loads the bundled bisskey.html into the WebView
 * and focuses it. It then has a lazily created SatelliteState attach a banner to the frame and
 * gives the toolbar's back button a click listener.
 */
package com.valnofen.kamsatellitefinder.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import state.SatelliteState;

import app.callbacks.StateSupplier;

import com.google.android.material.datepicker.ScreenClickListener;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import app.ui.binding.AdLoadingBinding;
import app.ui.binding.SwitchableRootBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import views.ViewBinder;

public final class BissKeyFragment extends Fragment {

    /**
     * StateSupplier.NEW_STATE runs only on the first getValue, which happens in onCreateView, so
     * each fragment instance gets one state.
     */
    public final Lazy lazyState = LazyKt.lazy(StateSupplier.NEW_STATE);

    public static final int defaultIndex = 0;
    /**
     * Set only once all three child views are found, and read back through the null checks below.
     */
    public SwitchableRootBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached, so the container argument is ignored; the root
        // is later cast to ConstraintLayout.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_biss_key, null, false);
        // id follows the lookup in progress, so a failure reports the right view: if the WebView
        // is found but the banner frame is not, id is bisskeyBottomBanner when the error is
        // thrown.
        int id = R.id.biss_key_webView;
    View webView = (WebView) ViewBinder.findChildViewById(rootView ,R.id.biss_key_webView);
    
    if (webView != null) {
        id = R.id.bisskeyBottomBanner;
        FrameLayout bannerFrame = (FrameLayout) ViewBinder.findChildViewById(rootView, 
        R.id.bisskeyBottomBanner);
        
        if (bannerFrame != null) {
            id = R.id.getToolBarContent;
            View toolbarView = ViewBinder.findChildViewById(rootView, R.id.getToolBarContent);
            
            if (toolbarView != null) {
                AdLoadingBinding toolbarBinding = AdLoadingBinding.bindWithButtons(toolbarView);
                // Field mapping used below: holder is the WebView, drawerContainer the banner
                // frame, extra the toolbar binding, container the root.
                binding = new SwitchableRootBinding((ConstraintLayout) rootView, (WebView) webView, bannerFrame, toolbarBinding, 0);    
            String bissKeyTitle = getString(R.string.str_biss_key);
            toolbarBinding.titleText.setText(bissKeyTitle);
            SwitchableRootBinding current = binding;
            // binding was just assigned, so each of these checks passes, and the
            // uninitialized-property throw is reached only if one fails.
            if (current != null) {
                ((WebView) current.holder).loadUrl("file:///android_asset/bisskey.html");
                current = binding;
                if (current != null) {
                    ((WebView) current.holder).requestFocus();
                    Lazy stateHolder = lazyState;
                    SatelliteState state = (SatelliteState) stateHolder.getValue();
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity.
                    FragmentActivity activity = requireActivity();
                    current = binding;
                    if (current != null) {
                        
                        state.attachBanner(activity, (FrameLayout) current.drawerContainer);
                        current = binding;
                        if (current != null) {
                            ((AdLoadingBinding) current.extra).backButton.setOnClickListener(new ScreenClickListener(6, this));
                        current = binding;
                        if (current != null) {
                           ConstraintLayout root = (ConstraintLayout) current.container;
                           // Throws if the root is null, so the returned view is non-null.
                           Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                           return root;
                   }
                }
           }
       }
   } 
           // Kotlin's runtime throws UninitializedPropertyAccessException here, so the next line
           // never completes normally.
           Intrinsics.throwUninitializedPropertyAccessException("binding");
           throw null;
      }
   }
 }
 // getResourceName turns the numeric id into its package:type/entry name for the error message.
 String resourceName = rootView.getResources().getResourceName(id);
 throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
}
}
