/*
 * Presents one satellite's name, azimuth, elevation, lnbSkew and direction in a bottom sheet,
 * taking the values from a SatelliteDetail parcelable in the fragment's arguments. onCreateView
 * inflates the layout, confirms that a fixed set of child views exists and stores a
 * SatDetailSheetBinding; onViewCreated then uses that binding to fill the text views and attach
 * the button listener, so the binding field is the state the two callbacks share and their order
 * matters. The detail is read only when the view is created, so arguments changed later are not
 * shown.
 */
package app.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.SatDetailSheetBinding;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import model.SatelliteDetail;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import views.ViewBinder;

/**
 * Callers in this package obtain an instance from SatDetailSheetFactory.create and present it with
 * show, a fragment manager and a tag; as a BottomSheetDialogFragment it appears as a sheet dialog
 * over the activity.
 */
public final class SatDetailSheetFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_REQUEST = 0;
    /**
     * onCreateView assigns this field. onViewCreated throws the uninitialized-property exception if
     * it is still null, so onCreateView must run before onViewCreated.
     */
    public SatDetailSheetBinding binding;
    /**
     * Assigned from the arguments in onViewCreated. It keeps its previous value when there are no
     * arguments and becomes null when the arguments lack the key.
     */
    public SatelliteDetail satelliteDetail;

    /**
     * Inflates the sheet layout and checks every required child view. It returns the root only
     * when all of them exist. The layoutInflater parameter is only null-checked, and
     * getLayoutInflater() does the inflating.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // With a null parent and attachToRoot false, the root's layout_ attributes are not
        // resolved against any container, and the view is returned unattached for the dialog to
        // place.
        View view = getLayoutInflater().inflate(R.layout.satellites_detial_sheet, null, false);
        // id is reassigned before every lookup, so at any failure it still holds the id that was
        // missing; the exception after the nested checks relies on this to name the right view.
        int id = R.id.arViewsIV;
        // Several views, such as this image, are checked only for presence and are not kept in the
        // binding. Removing one from the layout still makes onCreateView throw.
        if ((ImageView) ViewBinder.findChildViewById(view, id) != null) {
            id = R.id.arViewsParent;
            if ((ConstraintLayout) ViewBinder.findChildViewById(view, id) != null) {
                id = R.id.azimuthHeading;
                if ((TextView) ViewBinder.findChildViewById(view, id) != null) {
                    id = R.id.azimuthSubHeading;
                    // azimuthSubHeading is the first of nine lookups whose result is kept, to be
                    // handed to the binding constructor at the innermost level.
                    TextView azimuthSubHeading = (TextView) ViewBinder.findChildViewById(view, id);
                    if (azimuthSubHeading != null) {
                        id = R.id.compassIV;
                        if ((ImageView) ViewBinder.findChildViewById(view, id) != null) {
                            id = R.id.compassParent;
                            if ((ConstraintLayout) ViewBinder.findChildViewById(view, id) != null) {
                                id = R.id.directionHeading;
                                if ((TextView) ViewBinder.findChildViewById(view, id) != null) {
                                    id = R.id.directionSubHeading;
                                    TextView directionSubHeading = (TextView) ViewBinder.findChildViewById(view, id);
                                    if (directionSubHeading != null) {
                                        id = R.id.elevationHeading;
                                        if ((TextView) ViewBinder.findChildViewById(view, id) != null) {
                                            id = R.id.elevationSubHeading;
                                            TextView elevationSubHeading = (TextView) ViewBinder.findChildViewById(view, id);
                                            if (elevationSubHeading != null) {
                                                id = R.id.flow;
                                                if ((Flow) ViewBinder.findChildViewById(view, id) != null) {
                                                    id = R.id.getItButton;
                                                    AppCompatButton getItButton = (AppCompatButton) ViewBinder.findChildViewById(view, id);
                                                    if (getItButton != null) {
                                                        id = R.id.homeNativeAd;
                                                        FrameLayout homeNativeAd = (FrameLayout) ViewBinder.findChildViewById(view, id);
                                                        if (homeNativeAd != null) {
                                                            id = R.id.liveLocationIV;
                                                            if ((ImageView) ViewBinder.findChildViewById(view, id) != null) {
                                                                id = R.id.lnbSkewHeading;
                                                                if ((TextView) ViewBinder.findChildViewById(view, id) != null) {
                                                                    id = R.id.lnbSkewSubHeading;
                                                                    TextView lnbSkewSubHeading = (TextView) ViewBinder.findChildViewById(view, id);
                                                                    if (lnbSkewSubHeading != null) {
                                                                        id = R.id.mapParent;
                                                                        if ((ConstraintLayout) ViewBinder.findChildViewById(view, id) != null) {
                                                                            id = R.id.qiblaIV;
                                                                            if ((ImageView) ViewBinder.findChildViewById(view, id) != null) {
                                                                                id = R.id.qiblaParent;
                                                                                if ((ConstraintLayout) ViewBinder.findChildViewById(view, id) != null) {
                                                                                    id = R.id.sateSelectionButton;
                                                                                    AppCompatButton sateSelectionButton = (AppCompatButton) ViewBinder.findChildViewById(view, id);
                                                                                    if (sateSelectionButton != null) {
                                                                                        id = R.id.scrollview_controls;
                                                                                        if ((ScrollView) ViewBinder.findChildViewById(view, id) != null) {
                                                                                            // The inflated root is cast only here, after
                                                                                            // scrollview_controls has passed; a layout whose
                                                                                            // root is not a ConstraintLayout would throw
                                                                                            // ClassCastException at this point rather than the
                                                                                            // missing-view exception.
                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                                            id = R.id.topView;
                                                                                            // topView and views are the only kept lookups typed
                                                                                            // as plain View, so the binding receives them
                                                                                            // without a narrower type.
                                                                                            View topView = ViewBinder.findChildViewById(view, id);
                                                                                            if (topView != null) {
                                                                                                id = R.id.views;
                                                                                                View views = ViewBinder.findChildViewById(view, id);
                                                                                                if (views != null) {
                                                                                                // constraintLayout appears twice, first and ninth,
                                                                                                // so two binding fields point at the same root view.
                                                                                                // The argument order must match the binding
                                                                                                // constructor's parameter order, since several
                                                                                                // arguments share a type and a swap would not be
                                                                                                // rejected.
                                                                                                binding = new SatDetailSheetBinding(constraintLayout, azimuthSubHeading,  directionSubHeading, elevationSubHeading, getItButton, homeNativeAd, lnbSkewSubHeading, sateSelectionButton, constraintLayout, topView, views);
                                                                                                    // Returning only after binding is set is what lets
                                                                                                    // onViewCreated find it non-null on the normal path.
                                                                                                    return constraintLayout;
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
        // Reached when any lookup returns null. For example, if getItButton is absent, id still
        // equals R.id.getItButton and the message ends with that view's full resource name in
        // package:id/getItButton form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Runs after onCreateView's view is returned. Every access to binding repeats the
     * uninitialized check because the field is public and non-final and could change between
     * reads.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        SatDetailSheetBinding satDetailSheetBinding = binding;
        // binding is null when onCreateView did not complete;
        // throwUninitializedPropertyAccessException always throws, and the throw null after it is
        // never reached but tells Java the branch ends.
        if (satDetailSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Sets the sheet layout's background from a color resource, overriding any background
        // given in the layout.
        satDetailSheetBinding.sheetLayout.setBackgroundResource(R.color.mtrl_btn_transparent_bg_color);
        // The bundle parameter is overwritten with getArguments(), so the value passed in is never read.
        bundle = getArguments();
        // Without arguments nothing is filled in and satelliteDetail keeps whatever it held
        // before.
        if (bundle != null) {
            // The key comes from a string resource, so whoever builds the arguments must use the
            // same resource for this lookup to find the detail.
            String key = getString(R.string.str_sate_detail);
            // getParcelable returns null when the key is absent; a Parcelable of another class
            // stored under the key makes the cast throw ClassCastException.
            SatelliteDetail satelliteDetail = (SatelliteDetail) bundle.getParcelable(key);
            this.satelliteDetail = satelliteDetail;
            // When the detail is null the text views keep the text from the layout.
            if (satelliteDetail != null) {
                SatDetailSheetBinding satDetailSheetBinding2 = binding;
                if (satDetailSheetBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null name is shown as empty text by TextView.setText.
                satDetailSheetBinding2.satelliteName.setText(satelliteDetail.name);
                SatDetailSheetBinding satDetailSheetBinding3 = binding;
                if (satDetailSheetBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SatelliteDetail satelliteDetail2 = this.satelliteDetail;
                Intrinsics.checkNotNull(satelliteDetail2);
                // Each sub-heading shows the matching SatelliteDetail field as given; no
                // conversion or formatting happens in this fragment.
                satDetailSheetBinding3.azimuthSubHeading.setText(satelliteDetail2.azimuth);
                SatDetailSheetBinding satDetailSheetBinding4 = binding;
                if (satDetailSheetBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SatelliteDetail satelliteDetail3 = this.satelliteDetail;
                Intrinsics.checkNotNull(satelliteDetail3);
                satDetailSheetBinding4.elevationSubHeading.setText(satelliteDetail3.elevation);
                SatDetailSheetBinding satDetailSheetBinding5 = binding;
                if (satDetailSheetBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SatelliteDetail satelliteDetail4 = this.satelliteDetail;
                Intrinsics.checkNotNull(satelliteDetail4);
                satDetailSheetBinding5.lnbSkewSubHeading.setText(satelliteDetail4.lnbSkew);
                SatDetailSheetBinding satDetailSheetBinding6 = binding;
                if (satDetailSheetBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SatelliteDetail satelliteDetail5 = this.satelliteDetail;
                Intrinsics.checkNotNull(satelliteDetail5);
                satDetailSheetBinding6.directionSubHeading.setText(satelliteDetail5.direction);
            }
        }

        // The button listener is attached whether or not any detail was found.
        SatDetailSheetBinding satDetailSheetBinding7 = binding;
        if (satDetailSheetBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The listener is built with the int 12 and this fragment; what a click does is decided
        // inside ScreenClickListener.
        com.google.android.material.datepicker.ScreenClickListener clickListener = new com.google.android.material.datepicker.ScreenClickListener(12, this);
        satDetailSheetBinding7.getItButton.setOnClickListener(clickListener);
    }
}
