/*
 * Turns accelerometer readings from OrientationSource into a two-axis bubble level with an angle
 * readout, shown beside a native ad. onCreate loads the saved calibration offsets and schedules
 * two tasks. LayoutSizer runs once at 200 ms and sizes the bars and bubbles from the horizontal
 * bar's width. BubbleRefresher first runs at 210 ms and then reposts itself every 50 ms; each run
 * subtracts the offsets, moves three indicators and updates the text. A tap stores new offsets and
 * a long press clears them, both in this activity's preferences. Pausing or stopping removes the
 * refresh task and finishes the screen, and destroying it unregisters the sensor listener.
 */
package com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.bubblelevel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.nativead.NativeAd;
import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.AdListener;
import com.dishtools.app.common.shared.core.base.sensor.OrientationSource;
import ads.AdManager;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;

public class LevelMeter extends Activity
{
    /**
     * Per-frame tilt: the raw sensor readings minus the calibration offsets. tiltX and tiltY are
     * then clamped to ±9.8 inside each refresh.
     */
    public float tiltX;
    public float tiltY;
    public float tiltZ;
    /**
     * Offsets subtracted from the raw X and Y readings. A calibrate tap sets them, a long press
     * resets them to 0, and both are persisted under calibrateOffsetX and calibrateOffsetY.
     */
    public float calibrationOffsetX;
    public float calibrationOffsetY;

    public int centerX = 0;
    public int centerY = 0;
    /**
     * Bar and bubble thickness in pixels, 15% of the horizontal bar's width; LayoutSizer sets it.
     */
    public int gridThickness;

    /**
     * How many times this screen has been created, persisted under viewCounter.
     */
    public int viewCount;

    public FrameLayout nativeAdLayout;

    public ImageView centerPoint;
    public ImageView pointHorizontal;
    public ImageView bubbleHorizontal;
    public ImageView pointVertical;
    public ImageView bubbleVertical;
    public ImageView bubbleSurface;
    public ImageView gridVertical;
    public ImageView gridHorizontal;
    public ImageButton calibrateButton;
    public TextView angleText;

    public SharedPreferences preferences;
    public Handler refreshHandler;
    public Runnable refreshTask;
    public Handler layoutHandler;
    public OrientationSource orientationSensor;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level_meter);
        nativeAdLayout = findViewById(R.id.Custom_Native_ad_layout);
        AdManager.getInstance().loadAd(this, new AdListener() {
            @Override
            public void onAdLoaded(NativeAd result) {
                AdManager.getInstance().showNativeAd(LevelMeter.this,nativeAdLayout,result);
            }
        });
        // getPreferences returns a store private to this activity. The offsets and the view
        // counter are therefore kept apart from other screens' settings.
        preferences = getPreferences(MODE_PRIVATE);

        // init sensor
        orientationSensor = new OrientationSource(this);

        String packagename = getApplicationContext().getPackageName();
        centerPoint = findViewById(R.id.center_point);
        pointHorizontal = findViewById(R.id.bubble_point_horizontal);
        bubbleHorizontal = findViewById(R.id.bubble_horizontal);
        pointVertical = findViewById(R.id.bubble_point_vertical);
        bubbleVertical = findViewById(R.id.bubble_vertical);
        bubbleSurface = findViewById(R.id.bubble_surface);
        gridVertical = findViewById(R.id.bubble_grid_vertical);
        gridHorizontal = findViewById(R.id.bubble_grid_horizontal);
        RelativeLayout mainLayout = findViewById(R.id.mainLayout);
        calibrateButton = findViewById(R.id.calibrateBtn);
        ImageButton surfaceButton = findViewById(R.id.positionOkBtn);
        angleText = findViewById(R.id.angleTest);

        // handler to update layout after views have their size
        layoutHandler = new Handler();
        // The delay lets the views be measured before their sizes are read. This task is posted
        // only once.
        layoutHandler.postDelayed(new LayoutSizer(), 200);

        // start indicator refresh handler
        refreshHandler = new Handler();
        refreshTask = new BubbleRefresher();
        // The first refresh comes 10 ms after the sizing task. From then on BubbleRefresher
        // reschedules itself.
        refreshHandler.postDelayed(refreshTask, 210);

        calibrateButton.setOnLongClickListener(new ResetLongClickListener());
        calibrateButton.setOnClickListener(new CalibrateClickListener());

        // get calibration
        calibrationOffsetX = preferences.getFloat("calibrateOffsetX", 0.f);
        // A default of 0 means there is no correction until the user calibrates.
        calibrationOffsetY = preferences.getFloat("calibrateOffsetY", 0.f);

        // count views and save the value to preferences
        viewCount = preferences.getInt("viewCounter", 0);
        viewCount++;
        SharedPreferences.Editor editorSharedPref = preferences.edit();
        editorSharedPref.putInt("viewCounter", viewCount);
        // commit writes synchronously. The counter therefore already holds the new value before
        // the screen continues.
        editorSharedPref.commit();
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();

        return true;
    }

    public void onPause()
    {
        super.onPause();
        // finish() here and in onStop closes the screen whenever it is left. Coming back runs a
        // fresh onCreate, which reschedules both tasks.
        refreshHandler.removeCallbacks(refreshTask);
        layoutHandler.removeCallbacks(refreshTask);
        finish();
    }
    @Override
    public void onDestroy(){
        refreshHandler.removeCallbacks(refreshTask);
        // The accelerometer listener goes with the screen
        orientationSensor.sensorManager.unregisterListener(orientationSensor);
        super.onDestroy();
    }
    public void onStop(){
        super.onStop();
        refreshHandler.removeCallbacks(refreshTask);
        finish();
    }

    /**
     * One-shot sizing pass that derives every indicator's size from the horizontal bar's measured
     * width.
     */
    public class LayoutSizer implements Runnable
    {
        public LayoutSizer(){
        }

        public void run()
        {
            // A width of 100 px or less is treated as not yet laid out, and then nothing is
            // resized.
            if( bubbleHorizontal.getWidth() > 100 ){
                // Example: a 400 px bar gives a thickness of 60, a 340 x 340 surface and a centre
                // point of 340/5.75, which is 59 px.
                gridThickness = (int)(bubbleHorizontal.getWidth() * 0.15);

                // The vertical bar is made as long as the horizontal one. Its midpoint is
                // therefore its top plus half the horizontal width, as used for gridVertical
                // below.
                bubbleVertical.getLayoutParams().height = bubbleHorizontal.getWidth();
                bubbleVertical.getLayoutParams().width = gridThickness;
                bubbleHorizontal.getLayoutParams().height = gridThickness;
                pointVertical.getLayoutParams().height = gridThickness;
                pointVertical.getLayoutParams().width = gridThickness;
                pointHorizontal.getLayoutParams().height = gridThickness;
                pointHorizontal.getLayoutParams().width = gridThickness;
                gridVertical.getLayoutParams().height = gridThickness;
                gridVertical.getLayoutParams().width = gridThickness;
                // Both grid marks are centred on the midpoint of their bar; the vertical mark is
                // rotated 90° to lie across its bar.
                gridVertical.setRotation( 90.0f );
                gridVertical.setY(
                        bubbleVertical.getY() +
                                bubbleHorizontal.getWidth()/2 -
                                gridThickness/2
                );
                gridHorizontal.getLayoutParams().height = gridThickness;
                gridHorizontal.getLayoutParams().width = gridThickness;
                gridHorizontal.setX(
                        bubbleHorizontal.getX() +
                                bubbleHorizontal.getWidth()/2 -
                                gridThickness/2
                );
                bubbleSurface.getLayoutParams().width = bubbleHorizontal.getWidth() -
                        gridThickness;
                bubbleSurface.getLayoutParams().height = bubbleHorizontal.getWidth()  -
                        gridThickness;
                centerPoint.getLayoutParams().width = (int)( ( bubbleHorizontal.getWidth() - gridThickness )/5.75 );
                centerPoint.getLayoutParams().height = (int)( ( bubbleHorizontal.getWidth() - gridThickness )/5.75 );

                bubbleSurface.requestLayout();
                centerPoint.requestLayout();
            }
        }
    }

    /**
     * Per-frame update, which reposts itself at the end of each run so the loop continues until
     * the task is removed.
     */
    public class BubbleRefresher implements Runnable
    {
        public BubbleRefresher(){
        }

        public void run()
        {
            float tiltRange = 0;

            // Calibration applies only to X and Y; Z is the raw reading.
            tiltX = orientationSensor.accelX - calibrationOffsetX;
            tiltY = orientationSensor.accelY - calibrationOffsetY;
            tiltZ = orientationSensor.accelZ;

            float tiltXAbs = Math.abs( tiltX );
            float tiltYAbs = Math.abs( tiltY );
            // These absolute values are taken before clamping. The colour test at the end
            // therefore sees unclamped magnitudes.
            float tiltZAbs = Math.abs( tiltZ );

            // Clamping keeps the asin argument at most 9.8/9.82, below 1, so asin never returns
            // NaN. The largest angle shown is therefore about 86°.
            final float MAX_ACCEL = (float) 9.8;
            if( tiltX > MAX_ACCEL ){ tiltX = MAX_ACCEL; }
            if( tiltX < -MAX_ACCEL ){ tiltX = -MAX_ACCEL; }
            if( tiltY > MAX_ACCEL ){ tiltY = MAX_ACCEL; }
            if( tiltY < -MAX_ACCEL ){ tiltY = -MAX_ACCEL; }

            // Example: tiltX = 4.91 gives asin(0.5), which is 30°.
            double xAngle = Math.toDegrees( Math.asin( (tiltX) / 9.82 ) );
            double yAngle = Math.toDegrees( Math.asin( tiltY / 9.82 ) );

            // Values in (-1, 0) would print as "-0" with %.0f, so they are snapped to 0.
            if( xAngle > -1 && xAngle < 0 ){ xAngle = 0; }
            if( yAngle > -1 && yAngle < 0 ){ yAngle = 0; }

            // When one axis passes 55°, only the other axis's angle is shown.
            if( Math.abs(xAngle) > 55 ){ angleText.setText(String.format("y: %.0f°\n", yAngle) ); }
            else if( Math.abs(yAngle) > 55 ){ angleText.setText(String.format("x: %.0f°\n", xAngle) ); }
            else{ angleText.setText(String.format("x: %.0f°\ny: %.0f°", xAngle, yAngle) ); }

            // position bubbles
            if( tiltY > (float)9.0 ) { // TILT TOP
                // Beyond ±9 the vertical indicator is pinned to the top of its bar. The bottom
                // branch pins it 4 px above the bar's end. The text is rotated to match the
                // direction of tilt.
                ImageView view = pointVertical;
                view.setY(bubbleVertical.getY());
                view.setImageResource(R.drawable.bubble_point_vertical);
                view.setRotation(90.0f);
                angleText.setRotation(0.0f);
            }
            else if( tiltY < (float)-9.0 ) // TILT BOTTOM
            {
                ImageView view = pointVertical;
                view.setY(
                        bubbleVertical.getY() +
                                bubbleVertical.getHeight() -
                                view.getHeight() - 4 );
                view.setImageResource(R.drawable.bubble_point_vertical);
                view.setRotation(270.0f);
                angleText.setRotation(180.0f);
            }
            else // NOT TILTED
            {
                // Between -9 and 9 the indicator moves from the bar's centre by tiltY/23 of the
                // bar's height. Example: a 230 px bar with tiltY = 2.3 moves up 23 px. It moves up
                // because screen Y grows downward.
                tiltRange = 23.f;
                ImageView view = pointVertical;
                view.setY(
                        bubbleVertical.getY() +
                                ( bubbleVertical.getHeight()/2 ) -
                                view.getHeight()/ 2 -
                                tiltY*(float)(bubbleVertical.getHeight()) / tiltRange );
                view.setImageResource(R.drawable.bubble_point_surface);
                view.setRotation(0.0f);
            }

            // Mirrors the vertical case on the X axis. Tilt right pins the indicator 4 px short of
            // the bar's right end, and tilt left pins it to the left end.
            if( tiltX > (float)9.0 ) // TILT RIGHT
            {
                ImageView view = pointHorizontal;
                view.setX(
                        bubbleHorizontal.getX() +
                                bubbleHorizontal.getWidth() -
                                view.getWidth()  - 4 );
                view.setImageResource(R.drawable.bubble_point_horizontal);
                view.setRotation(90.0f);
                angleText.setRotation(90.0f);
            }
            else if( tiltX < -9.0f ) // TILT LEFT
            {
                ImageView view = pointHorizontal;
                view.setX( bubbleHorizontal.getX() );
                view.setImageResource(R.drawable.bubble_point_horizontal);
                view.setRotation(270.0f);
                angleText.setRotation(270.0f);
            }
            else // NOT TILTED
            {
                // X is added rather than subtracted, so positive tiltX moves the indicator right.
                // At tiltX = 9 the offset is 9/23 of the width, so the indicator stays inside the
                // bar.
                tiltRange = 23.f;
                ImageView view = pointHorizontal;
                view.setX(
                        bubbleHorizontal.getX() +
                                ( bubbleHorizontal.getWidth()/2 ) -
                                view.getWidth()/2 +
                                tiltX*(float)(bubbleHorizontal.getWidth()) / tiltRange );
                view.setImageResource(R.drawable.bubble_point_surface);
                view.setRotation(90.0f);
            }

            // backward I
            if( ( tiltX > 7 || ( tiltX > 3 && tiltYAbs > 4 ) ) && tiltYAbs < 9 )
            {
                // These checks run after the positioning above and override its image and rotation
                // only. A strong tilt on X changes the vertical indicator's look unless Y is
                // already past 9. An X tilt above 7 qualifies, and so does one above 3 while
                // |tiltY| is over 4.
                ImageView view = pointVertical;
                view.setImageResource(R.drawable.bubble_point_vertical);
                view.setRotation(180.0f);
            }
            // forward I
            else if( ( tiltX < -7 || ( tiltX < -3 && tiltYAbs > 4 ) ) && tiltYAbs < 9 ) // TILT LEFT
            {
                ImageView view = pointVertical;
                view.setImageResource(R.drawable.bubble_point_vertical);
                view.setRotation(0.0f);
            }

            // backward I
            if( ( tiltY > 7 || ( tiltY > 3 && tiltXAbs > 4 ) ) && tiltXAbs < 9 )
            {
                // The same rule with the axes swapped, applied to the horizontal indicator.
                ImageView view = pointHorizontal;
                view.setImageResource(R.drawable.bubble_point_horizontal);
                view.setRotation(0.0f);
            }
            // forward I
            else if( ( tiltY < -7 || ( tiltY < -3 && tiltXAbs > 4 ) ) && tiltXAbs < 9 )
            {
                ImageView view = pointHorizontal;
                view.setImageResource(R.drawable.bubble_point_horizontal);
                view.setRotation(180.0f);
            }

            centerX = bubbleSurface.getWidth()/2;
            centerY = bubbleSurface.getHeight()/2;
            // Integer division: a 280 px surface gives centerX 140 and ratio 10. tiltX = 3 then
            // moves the centre point 30 px right of centre. Surfaces under 28 px give ratio 0, and
            // the point does not move.
            int ratio = centerX/14;
            centerPoint.setX( centerX + (int)(tiltX * ratio ) - centerPoint.getWidth()/2 );
            centerPoint.setY( centerY - (int)( tiltY * ratio ) - centerPoint.getHeight()/2 );

            // this part makes angle text info green when position is close to horizontal
            if( ( tiltXAbs < 0.06 && tiltYAbs < 0.06 ) ||
                    ( tiltXAbs < 0.06 && tiltYAbs > 8 ) ||
                    ( tiltYAbs < 0.06 && tiltXAbs > 8 ) )
            {
                // Green is shown when the device is flat (both axes under 0.06) or standing on an
                // edge (one axis under 0.06, the other over 8).
                angleText.setTextColor( Color.rgb( 32, 255, 32) );
            }else{
                angleText.setTextColor( Color.rgb( 180, 180, 180) );
            }
            // Reposting after the work is done keeps one pending run at a time, roughly 20 updates
            // a second.
            refreshHandler.postDelayed(refreshTask, 50);
        }
    }

    public class ResetLongClickListener implements View.OnLongClickListener
    {
        public boolean onLongClick( View v )
        {
            // reset offset, so we can have another one-shot correction
            calibrationOffsetX = 0;
            // Offsets are cleared in memory and in preferences together. The next refresh and the
            // next launch therefore both use 0.
            calibrationOffsetY = 0;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putFloat("calibrateOffsetX", 0);
            editor.putFloat("calibrateOffsetY", 0);
            editor.commit();
            Context context = getApplicationContext();
            CharSequence text = getResources().getString(R.string.calibrate_reset);
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
            // Returning true consumes the long press, so CalibrateClickListener does not also run.
            return true;
        }
    };

    public class CalibrateClickListener implements View.OnClickListener
    {
        public void onClick(View v)
        {
            // only allow near horizontal one-shot correction
            if( Math.abs(orientationSensor.accelX) < 1 &&
                    Math.abs(orientationSensor.accelY) < 1)
            {
                // The raw readings are stored rather than tilt, so a new calibration replaces the
                // old one instead of adding to it. Example: raw X of 0.3 becomes the offset, and
                // tiltX reads 0 in that position afterwards.
                calibrationOffsetX = orientationSensor.accelX;
                calibrationOffsetY = orientationSensor.accelY;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putFloat("calibrateOffsetX", calibrationOffsetX);
                editor.putFloat("calibrateOffsetY", calibrationOffsetY);
                editor.commit();

                Context context = getApplicationContext();
                CharSequence text = getResources().getString(R.string.calibrate_ok);
                int duration = Toast.LENGTH_LONG;
                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }
            else{      // else doesn't change calibration
                // A reading of 1 or more on either axis leaves the offsets unchanged and shows an
                // error message.
                Context context = getApplicationContext();
                CharSequence text = getResources().getString(R.string.calibrate_error);
                int duration = Toast.LENGTH_LONG;
                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity first, and the back ad is requested after
        // that.
        AdManager.getInstance().showBackAd(this);
    }

}
