/*
 * Drives a cold start under Robolectric with native graphics, from the manifest's application
 * through the launcher activity to the home screen, and then one trip to the background and back.
 * The path runs from the launch intent, through the splash's start button and the intent that
 * click records, to a MainActivity built from that intent, whose navigation host must show
 * RouteFragment. Clicks and lifecycle calls only post work to the main looper, so idle() drains it
 * after every step before anything is asserted. save() renders each screen reached to a PNG, but
 * only when the screens property is set.
 */
package com.valnofen.kamsatellitefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.activities.MainActivity;
import com.valnofen.kamsatellitefinder.adsMethod.SatellitesApplicationClass;
import com.valnofen.kamsatellitefinder.fragments.RouteFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a phone would: the manifest's application, its launcher activity, the start
 * button, the home screen. With -Dscreens=DIR each screen reached is saved there as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startButtonLeadsToHomeScreen() throws Exception {
        // The runner builds the application class the manifest names, and this confirms it is
        // SatellitesApplicationClass before any activity starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SatellitesApplicationClass);
        // The manifest's providers, which the runner does not create on its own.
        String name = RuntimeEnvironment.getApplication().getPackageName();
        // Each provider class is loaded by name and set up; a class that cannot be found, or that
        // is not a ContentProvider, fails the test with ClassNotFoundException or
        // ClassCastException.
        for (ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(name, PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class));
        }
        // This is the intent a home screen would fire; it is null when no activity carries the
        // MAIN/LAUNCHER filter, which the next assertion reports.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull("a launcher activity in the manifest", launch);
        // The launcher is resolved from the intent rather than named in the test, so the test
        // follows whichever activity the manifest marks.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);

        // setup() runs create, start, postCreate, resume and visible, so the splash's views exist
        // before findViewById is called.
        ActivityController<? extends Activity> splashController = Robolectric.buildActivity(launcher, launch).setup();
        Activity splash = splashController.get();
        idle();
        save(splash, "1-splash");
        // The start button must already be visible after startup; performClick runs its listener,
        // and the activity it starts is only recorded by the shadow, not launched.
        View start = splash.findViewById(R.id.btnLetsStart);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        idle();

        // Pops the intent the click recorded; if nothing was started it is null and the next line
        // fails.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // MainActivity is built from the recorded intent so it receives whatever the splash put in
        // it; the splash is then walked through pause, stop and destroy, as the system would do
        // after finish().
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, next).setup();
        splashController.pause().stop().destroy();
        FragmentActivity main = mainController.get();
        idle();
        save(main, "2-home");
        // The destination lives in the NavHostFragment's child manager, whose primary navigation
        // fragment is the screen currently shown.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof RouteFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.satellitesParent).getVisibility());

        // To the background and back: the process comes to the foreground again, the app-open
        // manager asks the ads stand-in, which answers no fill, and the home screen stays.
        mainController.pause().stop();
        // Moves the main looper's clock forward one second and runs whatever became due, so the
        // return to the foreground is a separate, later event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clearing the log first means the assertion below sees only messages written during this
        // return.
        ShadowLog.clear();
        mainController.start().resume();
        idle();
        assertTrue(ShadowLog.getLogsForTag("AppOpenManager").stream()
                .anyMatch(log -> log.msg.startsWith("onAdFailedToLoad")));
        assertTrue(!main.isFinishing()
                && host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof RouteFragment);
    }

    /**
     * Runs every main-looper task due at the current fake time, without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window into target/screens (or -Dscreens=DIR) when asked for. */
    static void save(Activity activity, String name) throws Exception {
        // Saving is opt-in: without the screens system property nothing is measured, drawn or
        // written.
        String dir = System.getProperty("screens");
        if (dir == null) return;
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1080 by 1920 pixels, so every PNG has
        // the same size whatever display the runner emulates.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The mkdirs result is ignored; if the directory cannot be made, the FileOutputStream
        // below throws and fails the test.
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
