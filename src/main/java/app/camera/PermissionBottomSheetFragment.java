/*
 * Bottom sheet that explains a needed permission. onCreateView inflates the layout, looks up each
 * required child and wraps them in an OnboardingBinding. onViewCreated then sets the heading and
 * description text from the "arg1" argument and wires the main button. The binding stored in
 * onCreateView is read throughout onViewCreated, so the two must run in that order. The same
 * argument text, possibly null, is handed to the button's ActionClickListener.
 */
package app.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import app.callbacks.ActionClickListener;
import app.ui.binding.OnboardingBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import views.ViewBinder;

public final class PermissionBottomSheetFragment extends BottomSheetDialogFragment {
  public OnboardingBinding binding;

  @Override
  public final View onCreateView(
   final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated with the fragment's own layout inflater and no parent; the inflater parameter is
      // only null-checked.
      View view = getLayoutInflater().inflate(R.layout.permission_dialog_bottom_sheet, null, false);
      // Tracks the view being looked up so a missing one can be reported by name.
      int missingId = R.id.getItButton;
      AppCompatButton getItButton = (AppCompatButton) ViewBinder.findChildViewById(view, R.id.getItButton);
      if (getItButton != null) {
          missingId = R.id.heading;
          TextView heading = (TextView) ViewBinder.findChildViewById(view, R.id.heading);
          if (heading != null) {
              missingId = R.id.headingDec;
              TextView headingDec = (TextView) ViewBinder.findChildViewById(view, R.id.headingDec);
              if (headingDec != null) {
                  missingId = R.id.lottieAnimationView;
                  LottieAnimationView animationView = (LottieAnimationView) ViewBinder.findChildViewById(view, R.id.lottieAnimationView);
                  if (animationView != null) {
                      // The root is passed to OnboardingBinding in two positions: as the root and
                      // again as another member.
                      ConstraintLayout layout = (ConstraintLayout) view;
                      missingId = R.id.topView;
                      View topView = ViewBinder.findChildViewById(view, R.id.topView);
                      if (topView != null) {
                          final OnboardingBinding binding = new OnboardingBinding(layout, getItButton, heading, headingDec,
                                  animationView, layout, topView);
                          this.binding = binding;
                          ConstraintLayout root = binding.getLayout();
                          Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                          return root;
                      }
                  }
              }
          }
      }
      // Reached when any lookup returned null. missingId then names the first absent view: if
      // heading is missing, the message ends with the resource name of R.id.heading.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onViewCreated(
          final View view, final Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      OnboardingBinding binding = this.binding;
      if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
      }
      binding.contentPanel.setBackgroundResource(R.color.mtrl_btn_transparent_bg_color);
      // text stays null when there are no arguments or no "arg1" entry. In that case the layout's
      // own texts remain and the click listener receives null.
      String text = null;
      if (getArguments() != null) {
          Bundle arguments = getArguments();
          text = arguments.getString("arg1");
      }

      if (text != null) {
          TextView descriptionView;
          int descriptionRes;
          // "arView" selects the storage wording and "camera" the camera wording; any other
          // non-null value gets the location wording.
          if (Intrinsics.areEqual(text, "arView")) {
              binding = this.binding;
              if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }

              ((TextView)binding.pager).setText(this.getString(R.string.str_enable_storage_permission));
              binding = this.binding;
              if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }

              descriptionView = (TextView)binding.secondaryButton;
              descriptionRes = R.string.str_storage_permission_dec;
          } else if (Intrinsics.areEqual(text, "camera")) {
              binding = this.binding;
              if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }

              ((TextView)binding.pager).setText(this.getString(R.string.str_enable_camera_permission));
              binding = this.binding;
              if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }

              descriptionView = (TextView)binding.secondaryButton;
              descriptionRes = R.string.str_camera_permission_dec;
          } else {
              binding = this.binding;
              if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }

              ((TextView)binding.pager).setText(this.getString(R.string.str_enable_location_permission));
              binding = this.binding;
              if (binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }

              descriptionView = (TextView)binding.secondaryButton;
              descriptionRes = R.string.str_location_permission_dec;
          }
          // A single setText serves all three branches, each of which has already chosen its view
          // and string resource.
          descriptionView.setText(this.getString(descriptionRes));
      }

      binding = this.binding;
      if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
      }

      ((AppCompatButton)binding.primaryButton).setOnClickListener(new ActionClickListener(text, 2, this));
  }

  public static final int DEFAULT_CODE = 0;

}
