package app.callbacks;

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

/**
 * Callback for {@link ArViewsActivity}; the mode selects which action runs.
 */
public final class ArViewsTask extends Lambda implements Function1 {
    /**
     * Selects the action. Modes 0–2 run runAction on invoke, and any other mode handles a location
     * fix.
     */
    public final int mode;
    public final ArViewsActivity activity;

    public ArViewsTask(ArViewsActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Mode 0 hides the progress bar. Mode 1 always reloads. Any other mode reloads only when a
     * position has been saved. Every reload is handed a mode-0 task as its last callback, and that
     * task hides the progress bar when invoked.
     */
    public final void runAction() {

        StateSupplier state = StateSupplier.RELOAD;
        switch (mode) {
            case 0:
                ArViewsActivity activity = this.activity;
                View progressBar = activity.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 1:
                ArViewsActivity activity2 = this.activity;

                SatelliteViewModel viewModel = activity2.viewModel;
                if (viewModel != null) {
                    viewModel.load(state, new OrbitTask(activity2, 0), new ArViewsTask(activity2, 0));
                }
                break;
            default:

                ArViewsActivity activity3 = this.activity;
                SharedPreferences preferences = activity3.preferences;
                if (preferences != null) {
                    // Both coordinates equal to 0.0 counts as "no saved position", so a real fix
                    // at exactly 0°, 0° is treated as missing too.
                    if (preferences.getFloat("newLat", 0.0f) != 0.0f || preferences.getFloat("newLong", 0.0f) != 0.0f) {
                        SatelliteViewModel viewModel2 = activity3.viewModel;
                        if (viewModel2 != null) {
                            viewModel2.load(state, new OrbitTask(activity3, 0), new ArViewsTask(activity3, 0));
                        }


                    } else {
                        String string = activity3.getString(R.string.str_location_error);
                        AppUtils.checkNotNullValue(string, "getString(R.string.str_location_error)");
                        AppUtils.showMessage(activity3, string);
                    }
                }
                break;
        }
    }

    /**
     * Always returns UnitValue.INSTANCE. Modes 0–2 ignore their argument apart from the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Unit it = (Unit) obj;
                runAction();
                return unit;
            case 1:
                Unit it2 = (Unit) obj;
                runAction();
                return unit;
            case 2:
                Unit it3 = (Unit) obj;
                runAction();
                return unit;
            default:
                // The cast means other modes must be given a Location or null.
                Location it4 = (Location) obj;
                ArViewsActivity activity = this.activity;
                Unit value = null;
                if (it4 != null) {
                    activity.requestingLocationUpdates = true;
                    activity.lastLocation = it4;
                    activity.lastUpdatedTime = DateFormat.getTimeInstance().format(new Date());
                    SharedPreferences preferences = activity.preferences;
                    if (preferences != null) {
                        NumberFormat numberFormat = activity.coordinateFormat;
                        // Coordinates are saved and shown only when the activity already has a
                        // coordinate format.
                        if (numberFormat != null) {
                            NumberFormat format = NumberFormat.getInstance(Locale.ENGLISH);
                            activity.coordinateFormat = format;
                            numberFormat.setMinimumFractionDigits(2);
                            numberFormat.setMaximumFractionDigits(2);

                            Location location = activity.lastLocation;
                            AppUtils.checkNotNull(location);
                            double latitude = location.getLatitude();
                            // Narrowed to float because the coordinates go into SharedPreferences
                            // as floats. This keeps about seven significant digits, so
                            // 51.123456789 is stored as roughly 51.12346.
                            float f = (float) latitude;
                            Location location2 = activity.lastLocation;
                            AppUtils.checkNotNull(location2);
                            double longitude = location2.getLongitude();
                            float f2 = (float) longitude;
                            // apply() updates the in-memory preferences at once, so the reads
                            // below already see these new values.
                            preferences.edit().putFloat("newLat", f).apply();
                            preferences.edit().putFloat("newLong", f2).apply();
                            // "S" only when both the saved latitude and the manual latitude are
                            // negative.
                            String northLabel = (preferences.getFloat("newLat", 0.0f) >= 0.0f || preferences.getFloat("manual_lat", 0.0f) >= 0.0f)
                                    ? "N" : "S";
                            this.activity.northLabel = northLabel;
                            float abs = Math.abs(f);
                            float abs2 = Math.abs(f2);
                            SatelliteAdapter.prefs = this.activity.getSharedPreferences(this.activity.prefsName, 0);
                            CompassOverlayView compassOverlayView = this.activity.skyView;
                            if (compassOverlayView != null) {
                                // Drops the old overlays before the satellites are set up again
                                // for the new position.
                                compassOverlayView.overlays.removeAllElements();
                            }
                            SatellitesActivity.initSatellites();
                            // autogps defaults to true. When it is on, the GPS fix is shown;
                            // otherwise the stored manual coordinates are.
                            if (preferences.getBoolean("autogps", true)) {
                                String d = (preferences.getFloat("newLat", 0.0f) >= 0.0f) ? "N" : "S";

                                // This puts the sign back on the absolute value. For example,
                                // -33.8688 becomes 33.8688, then the hemisphere is "S", so
                                // -33.8688 again, shown as "-33.87" with at most two fraction
                                // digits.
                                if (!AppUtils.areEqual(d, "N")) {
                                    abs = -abs;
                                }
                                String format2 = numberFormat.format(abs);
                                TextView textView = this.activity.latitudeText;
                                if (textView != null) {
                                    textView.setText("Latitude " + format2 + " " + this.activity.degreeSign + d);
                                }
                                String d2 = (preferences.getFloat("newLong", 0.0f) >= 0.0f) ? "E" : "W";

                                if (!AppUtils.areEqual(d2, "E")) {
                                    abs2 = -abs2;
                                }
                                String format3 = numberFormat.format(abs2);
                                TextView textView2 = this.activity.longitudeText;
                                if (textView2 != null) {
                                    textView2.setText("Longitude " + format3 + " " + this.activity.degreeSign + d2);
                                }

                                // In pro mode no reload is started from here.
                                if (!preferences.getBoolean("mode_pro", false)) {
                                    ArViewsActivity activity2 = this.activity;

                                    SatelliteViewModel viewModel = activity2.viewModel;
                                    if (viewModel != null) {
                                        // The GPS path reloads with a mode-2 callback, which runs
                                        // the saved-position check in runAction.
                                        viewModel.load(new OrbitTask(activity2, 2), new OrbitTask(activity2, 3), new ArViewsTask(activity2, 2));
                                    }
                                }
                            } else {
                                preferences.getFloat("manual_lat", 0.0f);
                                String format4 = numberFormat.format(preferences.getFloat("manual_lat", 0.0f));
                                TextView textView3 = this.activity.latitudeText;
                                if (textView3 != null) {
                                    textView3.setText("Latitude " + format4 + " " + this.activity.degreeSign + northLabel);
                                }
                                preferences.getFloat("manual_long", 0.0f);
                                String format5 = numberFormat.format(preferences.getFloat("manual_long", 0.0f));
                                TextView textView4 = this.activity.longitudeText;
                                if (textView4 != null) {
                                    textView4.setText("Longitude " + format5 + " " + this.activity.degreeSign + northLabel);
                                }

                                if (!preferences.getBoolean("mode_pro", false)) {
                                    ArViewsActivity activity3 = this.activity;

                                    SatelliteViewModel viewModel = activity3.viewModel;
                                    if (viewModel != null) {
                                        // The manual path reloads with the MANUAL state and a
                                        // mode-1 callback.
                                        viewModel.load(StateSupplier.MANUAL, new OrbitTask(activity3, 1), new ArViewsTask(activity3, 1));
                                    }
                                }
                            }
                        }
                    }
                    value = unit;
                }
                // value stays null only when the location was null, so this message appears only
                // when no fix arrived.
                if (value == null) {
                    AppUtils.showMessage(this.activity, "Went Something wrong");
                }
                return unit;
        }
    }
}
