/*
 * Backs three layouts with one class. Each constructor sets variant to 0, 1 or 2 and stores its
 * views in the same shared fields, whose declared types (View, Object, ConstraintLayout) are loose
 * enough to take every variant's views. Callers must read variant before casting a field, because
 * one field holds different classes in different variants.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import b2.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for three layouts that share a ConstraintLayout root:
 * - variant 0: ads, a FrameLayout, a TextView and a ScrollView
 * - variant 1: two buttons, a LinearLayout and a ViewPager2
 * - variant 2: a button, two TextViews and a LottieAnimationView
 */
public final class OnboardingBinding implements ViewBinding {
    public final View secondaryButton;
    /**
     * primaryButton holds an AdsBinding in variant 0, which is not a View, and a Button or
     * AppCompatButton otherwise. Likewise, adLoading holds an AdLoadingBinding in variants 0 and 1
     * but a LottieAnimationView in variant 2, so both fields are typed Object.
     */
    public final Object primaryButton;
    public final View bottomView;
    public final ConstraintLayout root;
    /**
     * pager is a TextView in variants 0 and 2 and a LinearLayout in variant 1, while the
     * ViewPager2 goes to bottomView.
     */
    public final View pager;
    public final Object adLoading;
    /**
     * contentPanel is the one shared field that holds a ConstraintLayout in every variant.
     */
    public final ConstraintLayout contentPanel;
    public final int variant;

    public OnboardingBinding(ConstraintLayout root, AdsBinding adsBinding, FrameLayout bottomBannerAds, TextView compassDirectionText, ConstraintLayout constraintLayout, AdLoadingBinding toolBarContent, ScrollView scrollView) {
        this.variant = 0;
        this.root = root;
        this.primaryButton = adsBinding;
        this.secondaryButton = bottomBannerAds;
        this.pager = compassDirectionText;
        this.contentPanel = constraintLayout;
        this.adLoading = toolBarContent;
        this.bottomView = scrollView;
    }

    public OnboardingBinding(ConstraintLayout root, Button nextButton, Button skipButton, ConstraintLayout bottomPanel, AdLoadingBinding toolBarContent, LinearLayout layoutDots, ViewPager2 viewPager) {
        this.variant = 1;
        this.root = root;
        this.primaryButton = nextButton;
        this.secondaryButton = skipButton;
        this.contentPanel = bottomPanel;
        this.adLoading = toolBarContent;
        this.pager = layoutDots;
        this.bottomView = viewPager;
    }

    public OnboardingBinding(ConstraintLayout root, AppCompatButton getItButton, TextView heading, TextView headingDec, LottieAnimationView animationView, ConstraintLayout mainLayout, View topView) {
        this.variant = 2;
        this.root = root;
        this.primaryButton = getItButton;
        this.pager = heading;
        this.secondaryButton = headingDec;
        this.adLoading = animationView;
        this.contentPanel = mainLayout;
        this.bottomView = topView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Returns the same root as getRoot(), typed as ConstraintLayout.
     */
    public ConstraintLayout getLayout() {
        return root;
    }
}
