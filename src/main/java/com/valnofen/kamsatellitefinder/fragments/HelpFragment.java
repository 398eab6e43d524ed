package com.valnofen.kamsatellitefinder.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import callbacks.PageChangeListener;

import com.google.android.gms.internal.ads.HelpPageTransformer;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

import app.camera.HelpClickListener;
import app.camera.HelpPagerAdapter;

import app.ui.binding.AdLoadingBinding;
import app.ui.binding.OnboardingBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import views.ViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Help screen with a five-slide pager and a row of page dots. The view and binding are rebuilt
 * each time onCreateView runs.
 */
public final class HelpFragment extends Fragment {
    public ArrayList<TextView> dotViews;
    /**
     * Static, so every instance shares it. onViewCreated reassigns it to the same five slide layouts each
     * time it runs.
     */
    public static int[] slideLayouts;
    public OnboardingBinding binding;
    public final PageChangeListener pageChangeListener = new PageChangeListener(this);


    /**
     * Each required child is looked up in turn, and missingId is set to that child's id first. If a lookup
     * returns null, the exception names the resource of the view that is missing.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached. The root is returned to the caller to place.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_help, null, false);
        int missingId = R.id.btn_next;
        Button nextButton = (Button) ViewBinder.findChildViewById(rootView, R.id.btn_next);
        if (nextButton != null) {
            missingId = R.id.btn_skip;
            Button skipButton = (Button) ViewBinder.findChildViewById(rootView, R.id.btn_skip);
            if (skipButton != null) {
                missingId = R.id.constraintLayout5;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBinder.findChildViewById(rootView, R.id.constraintLayout5);
                if (constraintLayout != null) {
                    missingId = R.id.getToolBarContent;
                    View toolbarView = ViewBinder.findChildViewById(rootView, R.id.getToolBarContent);
                    if (toolbarView != null) {
                        AdLoadingBinding toolbarBinding = AdLoadingBinding.bindWithButtons(toolbarView);
                        missingId = R.id.layoutDots;
                        LinearLayout dotsLayout = (LinearLayout) ViewBinder.findChildViewById(rootView, R.id.layoutDots);
                        if (dotsLayout != null) {
                            missingId = R.id.view_pager;
                            ViewPager2 viewPager = (ViewPager2) ViewBinder.findChildViewById(rootView, R.id.view_pager);
                            if (viewPager != null) {
                                binding = new OnboardingBinding((ConstraintLayout) rootView, nextButton, skipButton, constraintLayout, toolbarBinding, dotsLayout, viewPager);
                                ConstraintLayout root = binding.getLayout();
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Wires the pager, buttons and dots. This needs binding to have been set by onCreateView, otherwise the
     * first access throws.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        ((AdLoadingBinding) binding.adLoading).titleText.setText(getString(R.string.str_sub_help));
        slideLayouts = new int[]{R.layout.slide_one, R.layout.slide_two, R.layout.slide_three, R.layout.slide_four, R.layout.slide_five};
        HelpPagerAdapter pagerAdapter = new HelpPagerAdapter();
        ((ViewPager2) binding.bottomView).setAdapter(pagerAdapter);
        // registers the page change callback directly in the pager's callback list
        ((ViewPager2) binding.bottomView).registerOnPageChangeCallback(pageChangeListener);
        Button nextButton = (Button) binding.secondaryButton;
        // One listener class serves back, next and skip. The integer passed in selects the action,
        // so the three values must stay distinct.
        nextButton.setOnClickListener(new HelpClickListener(this, 1));
        Button skipButton = (Button) binding.primaryButton;
        skipButton.setOnClickListener(new HelpClickListener(this, 2));
        // Dots are drawn for page 0 before the pager is moved to page 0, so the dot row matches
        // the first slide.
        showDots(0);
        ((ViewPager2) binding.bottomView).setPageTransformer(new HelpPageTransformer());
        ((ViewPager2) binding.bottomView).setCurrentItem(0);
        // getAdapter returns the adapter set above. The full-change notification makes the pager
        // rebind its pages after the transformer is in place.
        RecyclerView.Adapter adapter = ((ViewPager2) binding.bottomView).getAdapter();
        Intrinsics.checkNotNull(adapter);
        adapter.notifyDataSetChanged();
        AppCompatButton backButton = (AppCompatButton) ((AdLoadingBinding) binding.adLoading).backButton;
        backButton.setOnClickListener(new HelpClickListener(this, 0));
    }

    /**
     * Rebuilds the dot row for the page. Both colour arrays are indexed by page, so each must hold at
     * least as many entries as there are slides, five here. The active colour is applied only when
     * the dot list is non-empty.
     */
    public final void showDots(int page) {
        dotViews = new ArrayList<>();
        int[] activeColors = getResources().getIntArray(R.array.array_dot_active);
        Intrinsics.checkNotNullExpressionValue(activeColors, "resources.getIntArray(R.array.array_dot_active)");
        int[] inactiveColors = getResources().getIntArray(R.array.array_dot_inactive);
        Intrinsics.checkNotNullExpressionValue(inactiveColors, "resources.getIntArray(R.array.array_dot_inactive)");
        ((LinearLayout) binding.pager).removeAllViews();
        Intrinsics.checkNotNull(dotViews);
        int size = slideLayouts.length;
        // every dot is drawn in the inactive colour first, then the current page's dot is highlighted
        for (int dot = 0; dot < size; dot++) {
            dotViews.add(new TextView(requireContext()));
            dotViews.get(dot).setText(Html.fromHtml("&#8226;"));
            dotViews.get(dot).setTextSize(35);
            dotViews.get(dot).setTextColor(inactiveColors[page]);
            LinearLayout linearLayout = (LinearLayout) binding.pager;
            linearLayout.addView(dotViews.get(dot));
        }
        if (!dotViews.isEmpty()) {
            dotViews.get(page).setTextColor(activeColors[page]);
        }
    }
}
