/*
 * Bottom sheet that shows details for one alignment value. onCreateView inflates the layout,
 * checks that every required child exists, the wallpaper card included, and stores them in a
 * SatelliteDetailsBinding. onViewCreated reads "arg1" as the item name and "argValue" as its
 * status text. It picks a description and an image for a known item name and shows the status
 * text. It also attaches a ScreenClickListener of kind 14 to the button. onViewCreated depends on
 * the binding created in onCreateView.
 */
package app.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.datepicker.ScreenClickListener;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import app.ui.binding.SatelliteDetailsBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import views.ViewBinder;

public final class SatelliteDetailsFragment  extends BottomSheetDialogFragment {
public SatelliteDetailsBinding binding;

@Override
public final View onCreateView(
        final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with the fragment's own inflater and no parent; the inflater parameter is only
        // null-checked.
        View view = getLayoutInflater().inflate(R.layout.satellites_details_bottom_sheet, null, false);
        // Tracks the view being looked up so a missing one can be reported by name.
        int missingId = R.id.getItButton;
        AppCompatButton getItButton = (AppCompatButton) ViewBinder.findChildViewById(view, R.id.getItButton);
        if (getItButton != null) {
            missingId = R.id.satellitesDescription;
            TextView description = (TextView) ViewBinder.findChildViewById(view, R.id.satellitesDescription);
            if (description != null) {
                missingId = R.id.satellitesStateImage;
                ImageView stateImage = (ImageView) ViewBinder.findChildViewById(view, R.id.satellitesStateImage);
                if (stateImage != null) {
                    missingId = R.id.satellitesStatusButton;
                    TextView statusButton = (TextView) ViewBinder.findChildViewById(view, R.id.satellitesStatusButton);
                    if (statusButton != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        missingId = R.id.topView;
                        View topView = ViewBinder.findChildViewById(view, R.id.topView);
                        if (topView != null) {
                            missingId = R.id.wallpaperImageParent;
                            // The card is only checked for presence and is not kept in the
                            // binding, yet its absence still stops view creation.
                            if ((CardView) ViewBinder.findChildViewById(view, R.id.wallpaperImageParent) != null) {
                                this.binding = new SatelliteDetailsBinding(constraintLayout, getItButton, description,
                                        stateImage, statusButton, constraintLayout, topView);
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the first lookup that returned null. A layout without
        // satellitesStateImage, for example, reports that ID's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

@Override
public final void onViewCreated(
        final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        SatelliteDetailsBinding binding = this.binding;
        if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
        }


        binding.mainLayout.setBackgroundResource(R.color.mtrl_btn_transparent_bg_color);

        String itemName = null;
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            itemName = arguments.getString("arg1");
        }

        String statusText = null;
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            statusText = arguments.getString("argValue");
        }

        // Both arguments must be present. If either is missing, no description, image or status
        // text is set; only the background and the button listener are applied.
        if (statusText != null && itemName != null) {
        // The name is matched by comparing its hashCode with constants and then confirming with
        // equals. A different string that shares a hash still fails the equals check and breaks
        // out. "Elevation", "LNB Skew" and "Azimuth" each map to their own description string and
        // drawable.
        int hashCode = itemName.hashCode();
        details: {
            String descriptionText;
            int imageRes;
            if (hashCode != 1151286604) {
                if (hashCode != 1737065034) {
                    if (hashCode != 1999588925 || !itemName.equals("Elevation")) {
                        // An unknown name skips the description and image but still reaches the
                        // status text below.
                        break details;
                    }
                    descriptionText = this.getString(R.string.str_elevation_description);
                    Intrinsics.checkNotNullExpressionValue(descriptionText, "getString(R.string.str_elevation_description)");
                    imageRes = R.drawable.elevation_image;
                } else {
                    if (!itemName.equals("LNB Skew")) {
                        break details;
                    }
                    descriptionText = this.getString(R.string.str_LNB_Skew_description);
                    Intrinsics.checkNotNullExpressionValue(descriptionText, "getString(R.string.str_LNB_Skew_description)");
                    imageRes = R.drawable.lnb_skew_image;
                }
            } else {
                if (!itemName.equals("Azimuth")) {
                    break details;
                }
                descriptionText = this.getString(R.string.str_azimuth_description);
                Intrinsics.checkNotNullExpressionValue(descriptionText, "getString(R.string.str_azimuth_description)");
                imageRes = R.drawable.azimuth_image;
            }

            SatelliteDetailsBinding textBinding = this.binding;
            if (textBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textBinding.satellitesDescription.setText(descriptionText);
            SatelliteDetailsBinding imageBinding = this.binding;
            if (imageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            imageBinding.satellitesStateImage.setImageResource(imageRes);
        }
        // The status text is set for any item name, known or not, as long as both arguments were
        // present.
        SatelliteDetailsBinding statusBinding = this.binding;
        if (statusBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
        }


        statusBinding.satellitesStatusButton.setText(statusText);
        }

        binding = this.binding;
        if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
        }

        // The listener is built with kind 14 and this fragment.
        ScreenClickListener listener = new ScreenClickListener(14,this);
        binding.getItButton.setOnClickListener(listener);
        }



   public static final int DEFAULT_CODE=0;
}
