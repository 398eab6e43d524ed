/*
 * Click handler for a HelpFragment whose behaviour is fixed by the kind given at construction. The
 * default kind moves the fragment's ViewPager2, held as the binding's bottomView, on by one slide.
 * Once the current slide is the last one in HelpFragment.slideLayouts, it navigates up instead, so
 * the same button ends the slide sequence.
 */
package app.camera;

import android.view.View;

import app.ui.binding.OnboardingBinding;
import com.valnofen.kamsatellitefinder.fragments.HelpFragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Kinds 0 and 1 both call navigateUp on the nav controller, and any other kind steps the pager forward.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final int kind;
    public final HelpFragment fragment;

    public HelpClickListener(HelpFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "fragment");
                NavHostFragment.findNavController(this.fragment).navigateUp();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.fragment, "fragment");
                NavHostFragment.findNavController(this.fragment).navigateUp();
                break;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "fragment");
                OnboardingBinding onboardingBinding = this.fragment.binding;
                if (onboardingBinding != null) {
                    // currentItem is the next position. With 4 slides, item 2 gives 3 and the
                    // pager moves. Item 3 gives 4, which fails the bound check, so the fragment
                    // navigates up.
                    int currentItem = ((ViewPager2) onboardingBinding.bottomView).getCurrentItem() + 1;
                    int[] slides = HelpFragment.slideLayouts;
                    Intrinsics.checkNotNull(slides);
                    if (currentItem < slides.length) {
                        // The binding is read again before use, and a null here throws instead of
                        // moving the pager.
                        OnboardingBinding pagerBinding = this.fragment.binding;
                        if (pagerBinding != null) {
                            ((ViewPager2) pagerBinding.bottomView).setCurrentItem(currentItem);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        NavHostFragment.findNavController(this.fragment).navigateUp();
                    }
                } else {
                    // A null binding means the view was never bound. The call throws, so throw
                    // null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
    }
}
