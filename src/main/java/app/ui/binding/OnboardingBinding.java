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
    /**
     * Fields are shared by all three variants, and their names do not match every variant. Check
     * variant before casting any of them.
     */
    public final View secondaryButton;
    public final Object primaryButton;
    public final View bottomView;
    public final ConstraintLayout root;
    public final View pager;
    public final Object adLoading;
    public final ConstraintLayout contentPanel;
    public final int variant;

    /**
     * Variant 0: primaryButton holds the AdsBinding, secondaryButton the FrameLayout, pager the
     * TextView and bottomView the ScrollView.
     */
    public OnboardingBinding(ConstraintLayout root, AdsBinding binding, FrameLayout button, TextView textView, ConstraintLayout button3, AdLoadingBinding adLoadingBinding, ScrollView textView2) {
        this.variant = 0;
        this.root = root;
        this.primaryButton = binding;
        this.secondaryButton = button;
        this.pager = textView;
        this.contentPanel = button3;
        this.adLoading = adLoadingBinding;
        this.bottomView = textView2;
    }

    /**
     * Variant 1: pager holds the LinearLayout and bottomView holds the ViewPager2.
     */
    public OnboardingBinding(ConstraintLayout root, Button button, Button button2, ConstraintLayout button3, AdLoadingBinding textView, LinearLayout textView2, ViewPager2 textView3) {
        this.variant = 1;
        this.root = root;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.contentPanel = button3;
        this.adLoading = textView;
        this.pager = textView2;
        this.bottomView = textView3;
    }

    /**
     * Variant 2: pager and secondaryButton hold the two TextViews, adLoading holds the
     * LottieAnimationView and bottomView holds a plain View.
     */
    public OnboardingBinding(ConstraintLayout root, AppCompatButton binding, TextView button, TextView button2, LottieAnimationView textView, ConstraintLayout button4, View constraintLayout) {
        this.variant = 2;
        this.root = root;
        this.primaryButton = binding;
        this.pager = button;
        this.secondaryButton = button2;
        this.adLoading = textView;
        this.contentPanel = button4;
        this.bottomView = constraintLayout;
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
