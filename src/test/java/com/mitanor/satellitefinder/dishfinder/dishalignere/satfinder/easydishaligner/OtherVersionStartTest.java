/*
 * Starts the splash, consent, menu, selection, finder and location screens under Robolectric and
 * checks where each one leads. reset clears the AdState fields these screens read and turns GPS
 * and network location on, because static state carries over between tests. Each step clicks a
 * view or calls a callback directly, then reads the started intent, toast, dialog or preference.
 * next pops started intents in order, so each check sees only what the step before it started.
 * Permission results are passed in by hand, with -1 for denied and 0 for granted.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.SatelliteCatalogue;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.bubblelevel.LevelMeter;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.hqibla.KiblaCompassActivity;
import com.valnofen.kamsatellitefinder.arsatelliteview.main.SatellitesActivity;

import models.SatelliteInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The other version's first screens, each started as the manifest declares it. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // AdState is static, so without this reset a satellite chosen in one test would leak into
        // the next.
        AdState.id = 0;
        AdState.direction = null;
        AdState.satelliteName = null;
        setGps(true);
    }

    @Test
    public void splashButtonOpensConsent() {
        // The start button appears only after the splash delay, and 4 s of looper time is enough
        // for it to show.
        Activity splash = Robolectric.buildActivity(SatelliteSplashActivity.class).setup().get();
        Button go = splash.findViewById(R.id.btn_splash_Lets_Go);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, go.getVisibility());
        assertEquals("one start button", View.GONE, splash.findViewById(R.id.btnLetsStart).getVisibility());
        go.performClick();
        // The splash leads to the consent screen and closes itself.
        assertEquals(SatellitePrivacyPolicy.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentMustBeAgreedAndIsRemembered() {
        Activity consent = Robolectric.buildActivity(SatellitePrivacyPolicy.class).setup().get();
        // Without the tick, the screen shows a toast and starts nothing.
        consent.findViewById(R.id.btn_Lets_Go).performClick();
        assertEquals("You must have agreed to continue", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(consent).getNextStartedActivity());

        consent.<android.widget.CheckBox>findViewById(R.id.p_check).setChecked(true);
        consent.findViewById(R.id.btn_Lets_Go).performClick();
        assertEquals(SatelliteMainActivity.class.getName(), next(consent).getComponent().getClassName());
        // Agreement is saved as cchk in PREFT, which later starts of the consent screen check.
        assertTrue(app.getSharedPreferences("PREFT", Context.MODE_PRIVATE).getBoolean("cchk", false));

        // With cchk set, the consent screen forwards to the menu at once and finishes.
        Activity later = Robolectric.buildActivity(SatellitePrivacyPolicy.class).setup().get();
        assertEquals(SatelliteMainActivity.class.getName(), next(later).getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void menuTilesCheckNetworkPermissionAndGps() {
        // Both providers are off before the menu is built, so it opens with the GPS dialog.
        setGps(false);
        SatelliteMainActivity menu = Robolectric.buildActivity(SatelliteMainActivity.class).setup().get();
        assertTrue("GPS-off dialog at start", ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.permission_dialoge_btn_Yes).performClick();
        // Yes opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next(menu).getAction());

        // no location permission: the tile asks for it, and the grant resumes the same tile
        menu.satelliteButton.performClick();
        // Without location permission, the tile first shows an explaining dialog. Its Yes button
        // requests the permission with code 1 and closes the dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.runtime_permission_dialoge_btn_Yes).performClick();
        assertEquals(1, shadowOf(menu).getLastRequestedPermission().requestCode);
        assertFalse(ask.isShowing());
        // -1 is PERMISSION_DENIED, so the tile gives up with a toast.
        menu.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // 0 is PERMISSION_GRANTED. The grant resumes the same tile, which now stops at the GPS
        // check.
        menu.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        assertTrue("GPS still off: the settings dialog", ShadowDialog.getLatestDialog().isShowing());

        // GPS off with permission: the GPS dialog; GPS on: the screens
        menu.locationButton.performClick();
        // No only dismisses the GPS dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.permission_dialoge_btn_No).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        setGps(true);
        // With GPS on and permission held, each tile starts its own screen.
        menu.locationButton.performClick();
        assertEquals(FindLocationActivity.class.getName(), next(menu).getComponent().getClassName());
        menu.satelliteButton.performClick();
        assertEquals(SatelliteFinderActivity.class.getName(), next(menu).getComponent().getClassName());
        menu.kaabaButton.performClick();
        assertEquals(KiblaCompassActivity.class.getName(), next(menu).getComponent().getClassName());
        menu.levelMeterButton.performClick();
        assertEquals(LevelMeter.class.getName(), next(menu).getComponent().getClassName());
        // The help tile needs an accelerometer and a magnetometer; without them it only shows a
        // warning toast.
        menu.helpButton.performClick();
        assertEquals("Your Device Sensor Does not Support ", ShadowToast.getTextOfLatestToast());
        // Adding both sensors to the shadow sensor manager lets the next click open the compass.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        menu.helpButton.performClick();
        assertEquals(SatelliteCompassActivity.class.getName(), next(menu).getComponent().getClassName());

        // no network: every tile only says so
        shadowOf(menu).clearNextStartedActivities();
        // The started-intent queue was emptied first, so the null check at the end covers only
        // these clicks. A null active network means offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (View tile : new View[]{menu.satelliteButton, menu.locationButton, menu.kaabaButton, menu.levelMeterButton, menu.helpButton}) {
            tile.performClick();
            assertEquals("Please Check Internet", ShadowToast.getTextOfLatestToast());
        }
        // No tile started anything while offline.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void drawerAndExitDialog() {
        SatelliteMainActivity menu = Robolectric.buildActivity(SatelliteMainActivity.class).setup().get();
        DrawerLayout drawer = menu.findViewById(R.id.main_nav_drawer);
        // The toggle opens the drawer, and settle advances the slide because no frames are drawn.
        menu.toggleButton.performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // Back closes an open drawer first and does not show the exit dialog.
        menu.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(menu.exitDialog.isShowing());
        // Drawer items start the same screens as the tiles.
        menu.onNavigationItemSelected(menu.navigationView.getMenu().findItem(R.id.nav_kaaba));
        assertEquals(KiblaCompassActivity.class.getName(), next(menu).getComponent().getClassName());

        // With the drawer closed, back shows the exit dialog, and its No button closes it.
        menu.onBackPressed();
        assertTrue(menu.exitDialog.isShowing());
        menu.exitDialog.findViewById(R.id.exit_dialog_no).performClick();
        assertFalse(menu.exitDialog.isShowing());

        menu.onBackPressed();
        // Rating 4 selects that star alone. The dialog then closes on its own within 2 s of looper
        // time.
        menu.star4Button.performClick();
        assertTrue(menu.star4Button.isSelected());
        assertFalse(menu.star5Button.isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("closed a moment after rating", menu.exitDialog.isShowing());

        menu.onBackPressed();
        // Yes in the exit dialog finishes the menu.
        menu.exitYesButton.performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void selectListsFiltersAndReturnsTheTappedSatellite() throws InterruptedException {
        Activity select = Robolectric.buildActivity(SelectSatelliteActivity.class).setup().get();
        SelectSatelliteActivity screen = (SelectSatelliteActivity) select;
        RecyclerView list = select.findViewById(R.id.sat_RecyclerView);
        // Before any query, the list holds the whole catalogue.
        assertEquals(SatelliteCatalogue.satellites().size(), list.getAdapter().getItemCount());

        // The lower-case query still finds names that start with a capital letter, so matching
        // ignores case.
        screen.searchView.setQuery("galaxy", false);
        // the filter runs on its own thread and publishes on the main looper
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() == SatelliteCatalogue.satellites().size(); i++) {
            // Polls up to 200 times, 10 ms apart, until the count changes. After about 2 s the
            // loop ends and the assertion below fails instead of waiting forever.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        int shown = list.getAdapter().getItemCount();
        assertTrue(shown > 0 && shown < SatelliteCatalogue.satellites().size());
        // Measuring and laying out the list creates its row views, which getChildAt needs.
        layout(list);
        TextView first = list.getChildAt(0).findViewById(R.id.sat_row_name);
        assertTrue(first.getText().toString().startsWith("Galaxy"));
        // Tapping a row returns that satellite as the result under satObject and closes the
        // screen.
        list.getChildAt(0).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        SatelliteInfo chosen = (SatelliteInfo) shadowOf(select).getResultIntent().getSerializableExtra("satObject");
        assertEquals(first.getText().toString(), chosen.name);
        assertTrue(select.isFinishing());
    }

    @Test
    public void finderTakesTheChosenSatelliteAndOpensItsScreens() {
        SatelliteFinderActivity finder = Robolectric.buildActivity(SatelliteFinderActivity.class).setup().get();
        finder.compassButton.performClick();
        // The compass button needs a chosen satellite; with none it only shows a toast.
        assertEquals(app.getString(R.string.toast_plz_select_sat), ShadowToast.getTextOfLatestToast());
        finder.selectSatButton.performClick();
        // The pick is started for a result, so receiveResult can answer that same intent.
        Intent pick = shadowOf(finder).getNextStartedActivityForResult().intent;
        assertEquals(SelectSatelliteActivity.class.getName(), pick.getComponent().getClassName());

        // A satellite with id 7 at 19.2 degrees east, carrying the angles the pointing screens
        // expect.
        SatelliteInfo astra = new SatelliteInfo(7, "Astra 1KR", 19.2);
        astra.azimuth = 150;
        astra.elevation = 30.5;
        astra.skew = -12.3;
        // The result sets the button text and copies the name, angles and longitude into AdState.
        shadowOf(finder).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("satObject", (java.io.Serializable) astra));
        assertEquals("Astra 1KR", finder.selectSatButton.getText().toString());
        assertEquals("Astra 1KR", AdState.satelliteName);
        assertEquals(150, AdState.azimuth);
        assertEquals(-12.3, AdState.lnbSkew, 1e-9);
        assertEquals(19.2, AdState.satelliteLongitude, 1e-9);

        // Without compass sensors the compass button falls back to the map. Once an accelerometer
        // and a magnetometer are added, it opens the pointing screen.
        finder.compassButton.performClick();
        assertEquals("no compass sensors: the map", SatelliteMapActivity.class.getName(), next(finder).getComponent().getClassName());
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        finder.compassButton.performClick();
        assertEquals(SatelliteActivity.class.getName(), next(finder).getComponent().getClassName());
        finder.mapButton.performClick();
        assertEquals(SatelliteMapActivity.class.getName(), next(finder).getComponent().getClassName());

        // The AR button requests camera permission with code 25. Denied shows a toast, and granted
        // starts the AR view.
        finder.arButton.performClick();
        assertEquals(25, shadowOf(finder).getLastRequestedPermission().requestCode);
        finder.onRequestPermissionsResult(25, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("You Denied Permission..", ShadowToast.getTextOfLatestToast());
        finder.onRequestPermissionsResult(25, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        assertEquals(SatellitesActivity.class.getName(), next(finder).getComponent().getClassName());
    }

    @Test
    public void findLocationSharesAndShowsTheFix() {
        // Permission and a location are set before launch, so the screen has coordinates when it
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(45.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        FindLocationActivity screen = Robolectric.buildActivity(FindLocationActivity.class).setup().get();

        // Share wraps a text intent in a chooser, and the inner intent's text is a maps link built
        // from 12.5 and 45.25.
        screen.shareLocButton.performClick();
        Intent share = next(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://maps.google.com/maps?q=12.5,45.25", share.getStringExtra(Intent.EXTRA_TEXT));
        // The current-location button opens the position with ACTION_VIEW.
        screen.currentLocButton.performClick();
        assertEquals(Intent.ACTION_VIEW, next(screen).getAction());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    private void setGps(boolean on) {
        // Switches the GPS and network providers together, so the two always agree.
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on);
    }

    private static Intent next(Activity activity) {
        // Pops the next intent the activity started, or returns null; each call consumes one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the drawer's slide to its end (nothing draws frames here). */
    private static void settle(DrawerLayout drawer) {
        // 30 steps of 50 ms give 1.5 s of looper time, and computeScroll moves the drawer on at
        // each step.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
    }

    static void layout(View view) {
        // An exact 1080 by 1920 measure and layout gives the view a size, so a RecyclerView lays
        // out its rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
