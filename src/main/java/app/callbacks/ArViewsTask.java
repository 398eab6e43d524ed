/*
 * Acts as a Kotlin one-argument callback bound to an ArViewsActivity, with mode picking the work.
 * Mode 0 hides the progress bar, mode 1 reloads satellites, mode 2 reloads them only when a saved
 * position exists, and any higher mode treats its argument as a Location fix. A fix is saved to
 * preferences as newLat/newLong and shown as latitude and longitude text. Unless mode_pro is set,
 * it also triggers a view-model load whose callbacks are further OrbitTask and ArViewsTask
 * instances. The activity's fields are mutable state that these callbacks share.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.ArViewsActivity;
import com.valnofen.kamsatellitefinder.arsatelliteview.main.SatellitesActivity;

import app.ar.CompassOverlayView;

import utils.AppUtils;

import satellites.SatelliteAdapter;

import viewmodel.SatelliteViewModel;

import kotlin.Unit;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for {@link ArViewsActivity}; the mode selects which action runs.
 */
public final class ArViewsTask extends Lambda implements Function1 {
    public final int mode;
    public final ArViewsActivity activity;

    public ArViewsTask(ArViewsActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    public final void runAction() {

        // RELOAD is the state passed to both load calls in this method.
        StateSupplier state = StateSupplier.RELOAD;
        switch (mode) {
            case 0:
                View progressBar = activity.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 1:

                SatelliteViewModel viewModel = activity.viewModel;
                if (viewModel != null) {
                    // The mode-0 ArViewsTask handed to load is the one that hides the progress bar
                    // when it is invoked.
                    viewModel.load(state, new OrbitTask(activity, 0), new ArViewsTask(activity, 0));
                }
                break;
            default:

                SharedPreferences preferences = activity.preferences;
                if (preferences != null) {
                    // Unset keys read as 0.0, so a position counts as saved when either coordinate
                    // is non-zero. When both are 0.0, a location error toast is shown instead of
                    // loading.
                    if (preferences.getFloat("newLat", 0.0f) != 0.0f || preferences.getFloat("newLong", 0.0f) != 0.0f) {
                        SatelliteViewModel viewModel2 = activity.viewModel;
                        if (viewModel2 != null) {
                            viewModel2.load(state, new OrbitTask(activity, 0), new ArViewsTask(activity, 0));
                        }


                    } else {
                        String message = activity.getString(R.string.str_location_error);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.str_location_error)");
                        AppUtils.showToast(activity, message);
                    }
                }
                break;
        }
    }

    /**
     * Always returns Unit.INSTANCE. Modes 0–2 ignore their argument apart from the cast.
     */
    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                Unit it = (Unit) argument;
                runAction();
                return unit;
            case 1:
                Unit it2 = (Unit) argument;
                runAction();
                return unit;
            case 2:
                Unit it3 = (Unit) argument;
                runAction();
                return unit;
            default:
                // Any mode above 2 receives a Location fix. A null fix skips every update and
                // leads to the error toast below.
                Location fix = (Location) argument;
                ArViewsActivity activity = this.activity;
                Unit value = null;
                if (fix != null) {
                    // The fix becomes the activity's last location, and the update time is
                    // formatted with the default locale's time format.
                    activity.requestingLocationUpdates = true;
                    activity.lastLocation = fix;
                    activity.lastUpdatedTime = DateFormat.getTimeInstance().format(new Date());
                    SharedPreferences preferences = activity.preferences;
                    if (preferences != null) {
                        NumberFormat numberFormat = activity.coordinateFormat;
                        // The display update runs only when both preferences and the activity's
                        // coordinate formatter exist.
                        if (numberFormat != null) {
                            NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
                            activity.coordinateFormat = format;
                            // With two fraction digits, a latitude of -33.8688 is rendered as
                            // -33.87.
                            numberFormat.setMinimumFractionDigits(2);
                            numberFormat.setMaximumFractionDigits(2);

                            Location location = activity.lastLocation;
                            Intrinsics.checkNotNull(location);
                            double latitude = location.getLatitude();
                            // Coordinates are narrowed to float for storage in preferences, so any
                            // precision beyond a float's roughly seven significant digits is lost.
                            float savedLat = (float) latitude;
                            Location location2 = activity.lastLocation;
                            Intrinsics.checkNotNull(location2);
                            double longitude = location2.getLongitude();
                            float savedLong = (float) longitude;
                            preferences.edit().putFloat("newLat", savedLat).apply();
                            preferences.edit().putFloat("newLong", savedLong).apply();
                            // northLabel is "S" only when both the saved and the manual latitude
                            // are negative. It is kept on the activity and used as the suffix in
                            // the manual branch.
                            String northLabel = (preferences.getFloat("newLat", 0.0f) >= 0.0f || preferences.getFloat("manual_lat", 0.0f) >= 0.0f)
                                    ? "N" : "S";
                            this.activity.northLabel = northLabel;
                            float shownLat = Math.abs(savedLat);
                            float shownLong = Math.abs(savedLong);
                            // Points the static SatelliteAdapter.prefs at the activity's private
                            // preferences file named prefsName. The sky view's overlays are then
                            // emptied and the satellites re-initialised, in that order.
                            SatelliteAdapter.prefs = this.activity.getSharedPreferences(this.activity.prefsName, Context.MODE_PRIVATE);
                            CompassOverlayView skyView = this.activity.skyView;
                            if (skyView != null) {
                                skyView.overlays.removeAllElements();
                            }
                            SatellitesActivity.initSatellites();
                            // autogps defaults to true, so when the key is missing the fix itself
                            // is displayed. When it is false, the stored manual_lat/manual_long
                            // values are shown instead.
                            if (preferences.getBoolean("autogps", true)) {
                                String latHemisphere = (preferences.getFloat("newLat", 0.0f) >= 0.0f) ? "N" : "S";

                                if (!Intrinsics.areEqual(latHemisphere, "N")) {
                                    // The absolute value is negated again for southern latitudes,
                                    // so the text carries both a sign and a hemisphere letter. For
                                    // example, -33.87 stays -33.87 and is followed by degreeSign
                                    // and S.
                                    shownLat = -shownLat;
                                }
                                String latValue = numberFormat.format(shownLat);
                                TextView latitudeText = this.activity.latitudeText;
                                if (latitudeText != null) {
                                    latitudeText.setText("Latitude " + latValue + " " + this.activity.degreeSign + latHemisphere);
                                }
                                String longHemisphere = (preferences.getFloat("newLong", 0.0f) >= 0.0f) ? "E" : "W";

                                if (!Intrinsics.areEqual(longHemisphere, "E")) {
                                    // Western longitudes likewise keep their minus sign, so -70.65
                                    // is shown with W.
                                    shownLong = -shownLong;
                                }
                                String longValue = numberFormat.format(shownLong);
                                TextView longitudeText = this.activity.longitudeText;
                                if (longitudeText != null) {
                                    longitudeText.setText("Longitude " + longValue + " " + this.activity.degreeSign + longHemisphere);
                                }

                                // With mode_pro unset (default false), the view model loads from
                                // the new fix using OrbitTask modes 2 and 3 and ArViewsTask mode 2
                                // as callbacks. In pro mode no load happens here.
                                if (!preferences.getBoolean("mode_pro", false)) {

                                    SatelliteViewModel viewModel = activity.viewModel;
                                    if (viewModel != null) {
                                        viewModel.load(new OrbitTask(activity, 2), new OrbitTask(activity, 3), new ArViewsTask(activity, 2));
                                    }
                                }
                            } else {
                                // Manual coordinates are formatted as stored, sign included.
                                String latValue = numberFormat.format(preferences.getFloat("manual_lat", 0.0f));
                                TextView latitudeText = this.activity.latitudeText;
                                if (latitudeText != null) {
                                    latitudeText.setText("Latitude " + latValue + " " + this.activity.degreeSign + northLabel);
                                }
                                String longValue = numberFormat.format(preferences.getFloat("manual_long", 0.0f));
                                TextView longitudeText = this.activity.longitudeText;
                                if (longitudeText != null) {
                                    longitudeText.setText("Longitude " + longValue + " " + this.activity.degreeSign + northLabel);
                                }

                                if (!preferences.getBoolean("mode_pro", false)) {

                                    SatelliteViewModel viewModel = activity.viewModel;
                                    if (viewModel != null) {
                                        // Manual mode loads with StateSupplier.MANUAL and the
                                        // mode-1 OrbitTask and ArViewsTask callbacks.
                                        viewModel.load(StateSupplier.MANUAL, new OrbitTask(activity, 1), new ArViewsTask(activity, 1));
                                    }
                                }
                            }
                        }
                    }
                    value = unit;
                }
                // value stays null only for a null fix. A missing preferences object or formatter
                // therefore ends silently, while a null fix raises the toast.
                if (value == null) {
                    AppUtils.showToast(this.activity, "Went Something wrong");
                }
                return unit;
        }
    }
}
