/*
 * Drives a two-axis bubble level drawn through the fragment's binding. The refresh mode takes
 * offset-corrected accelerometer readings from fragment.bubbleLevel and turns them into tilt
 * angles for angleText. It then places verticalBubble and horizontalBubble along their tracks,
 * moves centerPoint inside bubbleArea and tints the text green near level. The sizing mode derives
 * barThickness from horizontalTrack's width and sizes the tracks, bubbles, markers, bubbleArea and
 * centerPoint from it, but only once that width exceeds 100 px. The two modes share state only
 * through fragment fields, and each frame reads bubbleArea's laid-out size, so sizing changes show
 * up after the next layout pass.
 */
package app.camera;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.satellitefinder.dishfinder.dishalignere.satfinder.easydishaligner.R;
import com.valnofen.kamsatellitefinder.fragments.LevelMeterFragment;

import app.level.BubbleLevelSensor;
import app.ui.binding.FragmentLevelMeterBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Runnable whose behaviour is chosen by mode. Mode 0 reads the bubble level once, updates the
 * angle text, both bubbles and the center point, then reposts the fragment's refreshRunnable. Any
 * other mode sizes the tracks, bubbles, markers and bubble area from the horizontal track width
 * and does not repost itself.
 */
public final class LevelMeterUpdater implements Runnable {
    /**
     * Both modes read and write this fragment's fields and binding directly, so every change made
     * here is visible to the fragment and to any other runnable holding the same fragment.
     */
    public final LevelMeterFragment fragment;
    /**
     * Only 0 selects the per-frame refresh; every other value, negative ones included, falls to
     * the sizing branch.
     */
    public final int mode;
    /**
     * Only stores its arguments; no view or sensor is touched until run() is called.
     */
    public LevelMeterUpdater(LevelMeterFragment fragment, int mode) {

        super();
        this.mode = mode;
        this.fragment = fragment;

    }
    @Override
    public final void run() {
        // The switch has just two arms, case 0 and default, so any mode value always lands in
        // exactly one of them.
        switch (mode) {
            case 0: {
                // The sensor is read once per frame; its raw values are combined with the
                // fragment's offsets just below.
                BubbleLevelSensor sensor = fragment.bubbleLevel;
                if (sensor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bubbleLevel");
                    // Intrinsics.throwUninitializedPropertyAccessException always throws, so this
                    // throw null never runs; it only ends the branch for Java's flow checking.
                    // Every later binding null check follows the same pattern and throws the same
                    // exception if fragment.binding is unset.
                    throw null;
                }
                // The offset-corrected readings are written back to the fragment, so other code
                // reading accelX and accelY sees the same values this frame used.
                fragment.accelX = sensor.rawX - fragment.offsetX;
                fragment.accelY = sensor.rawY - fragment.offsetY;
                // accelZ takes the raw Z reading with no offset and is not used again in this
                // method.
                fragment.accelZ = sensor.rawZ;
                // absX and absY come from the unclamped readings. They are only compared against
                // limits below 9.8, so clamping would not change any of those tests.
                float absX = Math.abs(fragment.accelX);
                float absY = Math.abs(fragment.accelY);
                // keep the readings within the range of gravity
                if (fragment.accelX > 9.8) {
                    fragment.accelX = 9.8f;
                }
                if (fragment.accelX < -9.8) {
                    fragment.accelX = -9.8f;
                }
                if (fragment.accelY > 9.8) {
                    fragment.accelY = 9.8f;
                }
                if (fragment.accelY < -9.8) {
                    fragment.accelY = -9.8f;
                }
                // tilt angles in degrees
                double clampedX = fragment.accelX;
                // Because the clamp stops at 9.8, below the 9.82 divisor, the asin argument stays
                // under 1 in magnitude and asin never returns NaN. Example: accelX 4.91 gives
                // asin(0.5), which is 30 degrees; the largest reachable value, 9.8, gives about 86
                // degrees.
                double degreesX = Math.toDegrees(Math.asin(clampedX / 9.82d));
                double clampedY = fragment.accelY;
                double degreesY = Math.toDegrees(Math.asin(clampedY / 9.82d));
                // Java prints a value such as -0.4 with %.0f as "-0", so small negative angles are
                // snapped to 0 to show "0°" instead; small positive angles already round to "0".
                if (degreesX > -1.0d && degreesX < 0.0d) {
                    degreesX = 0.0d;
                }
                if (degreesY > -1.0d && degreesY < 0.0d) {
                    degreesY = 0.0d;
                }
                // The X test comes first, so when both angles exceed 55 degrees only the y angle
                // is shown. Example: degreesX 60 and degreesY 10 print just the y line.
                if (Math.abs(degreesX) > 55.0d) {
                    FragmentLevelMeterBinding fragmentLevelMeterBinding = fragment.binding;
                    if (fragmentLevelMeterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The trailing newline keeps the single-angle text at two lines, matching the
                    // combined x and y form.
                    String format = String.format("y: %.0f°\n", Arrays.copyOf(new Object[]{Double.valueOf(degreesY)}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    fragmentLevelMeterBinding.angleText.setText(format);
                } else if (Math.abs(degreesY) > 55.0d) {
                    FragmentLevelMeterBinding fragmentLevelMeterBinding2 = fragment.binding;
                    if (fragmentLevelMeterBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String format2 = String.format("x: %.0f°\n", Arrays.copyOf(new Object[]{Double.valueOf(degreesX)}, 1));
                    Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
                    fragmentLevelMeterBinding2.angleText.setText(format2);
                } else {
                    FragmentLevelMeterBinding fragmentLevelMeterBinding3 = fragment.binding;
                    if (fragmentLevelMeterBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Neither angle exceeds 55 degrees here, so both are shown, x on the first
                    // line and y on the second.
                    String format3 = String.format("x: %.0f°\ny: %.0f°", Arrays.copyOf(new Object[]{Double.valueOf(degreesX), Double.valueOf(degreesY)}, 2));
                    Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
                    fragmentLevelMeterBinding3.angleText.setText(format3);
                }
                // trackStart and bubblePos are scratch values reused by both the vertical and the
                // horizontal bubble steps below.
                float trackStart, bubblePos;
                float accelY = fragment.accelY;
                // Only readings between 9 and the 9.8 clamp reach this branch, which pins the
                // vertical bubble to an end of its track instead of sliding it.
                if (accelY > 9.0f) {
                    FragmentLevelMeterBinding fragmentLevelMeterBinding4 = fragment.binding;
                    if (fragmentLevelMeterBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The bubble is pinned flush to the track's top edge, with no inset; the
                    // opposite end below subtracts 4 px.
                    bubblePos = fragmentLevelMeterBinding4.verticalTrack.getY();
                    fragmentLevelMeterBinding4.verticalBubble.setY(bubblePos);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding5 = fragment.binding;
                    if (fragmentLevelMeterBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding5.verticalBubble.setImageResource(R.drawable.half_vertical);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding6 = fragment.binding;
                    if (fragmentLevelMeterBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding6.verticalBubble.setRotation(90.0f);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding7 = fragment.binding;
                    if (fragmentLevelMeterBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding7.angleText.setRotation(0.0f);
                } else if (accelY < -9.0f) {
                    FragmentLevelMeterBinding fragmentLevelMeterBinding8 = fragment.binding;
                    if (fragmentLevelMeterBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    trackStart = fragmentLevelMeterBinding8.verticalTrack.getY();
                    FragmentLevelMeterBinding fragmentLevelMeterBinding9 = fragment.binding;
                    if (fragmentLevelMeterBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bubblePos = trackStart + fragmentLevelMeterBinding9.verticalTrack.getHeight();
                    FragmentLevelMeterBinding fragmentLevelMeterBinding10 = fragment.binding;
                    if (fragmentLevelMeterBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Example: track y 100, track height 600 and bubble height 90 give 100 + 600 -
                    // 90 - 4 = 606, so the bubble sits 4 px above the bottom end.
                    bubblePos = bubblePos - fragmentLevelMeterBinding10.verticalBubble.getHeight() - 4.0f;
                    // fragmentLevelMeterBinding8 is the same fragment.binding object read again
                    // for each step, so setting Y on it moves the live view.
                    fragmentLevelMeterBinding8.verticalBubble.setY(bubblePos);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding11 = fragment.binding;
                    if (fragmentLevelMeterBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding11.verticalBubble.setImageResource(R.drawable.half_vertical);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding12 = fragment.binding;
                    if (fragmentLevelMeterBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding12.verticalBubble.setRotation(270.0f);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding13 = fragment.binding;
                    if (fragmentLevelMeterBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding13.angleText.setRotation(180.0f);
                } else {
                    FragmentLevelMeterBinding fragmentLevelMeterBinding12 = fragment.binding;
                    if (fragmentLevelMeterBinding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    trackStart = fragmentLevelMeterBinding12.verticalTrack.getY();
                    FragmentLevelMeterBinding fragmentLevelMeterBinding13 = fragment.binding;
                    if (fragmentLevelMeterBinding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // verticalTrack.getHeight() / 2 is integer division, so an odd height loses
                    // half a pixel before the float addition.
                    bubblePos = trackStart + fragmentLevelMeterBinding13.verticalTrack.getHeight() / 2;
                    FragmentLevelMeterBinding fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bubblePos = bubblePos - fragmentLevelMeterBinding14.verticalBubble.getHeight() / 2;
                    float accelY2 = fragment.accelY;
                    FragmentLevelMeterBinding fragmentLevelMeterBinding15 = fragment.binding;
                    if (fragmentLevelMeterBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The offset is subtracted, so a positive accelY moves the bubble up. Example:
                    // track y 100, height 600, bubble 90 start at 355; accelY 4.6 adds -(4.6 * 600
                    // / 23) = -120, giving 235. At the 9.0 branch limit the offset reaches about
                    // 235 px either way.
                    bubblePos = bubblePos - accelY2 * fragmentLevelMeterBinding15.verticalTrack.getHeight() / 23.0f;
                    fragmentLevelMeterBinding12.verticalBubble.setY(bubblePos);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding16 = fragment.binding;
                    if (fragmentLevelMeterBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // This branch leaves angleText's rotation unchanged, so it keeps whatever
                    // rotation an earlier frame or the horizontal step below sets.
                    fragmentLevelMeterBinding16.verticalBubble.setImageResource(R.drawable.bar_circle);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding17 = fragment.binding;
                    if (fragmentLevelMeterBinding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding17.verticalBubble.setRotation(0.0f);
                }
                // The horizontal step runs after the vertical one, so when both ends are reached
                // its angleText rotation replaces the one set just above.
                float accelX = fragment.accelX;
                if (accelX > 9.0f) {
                    FragmentLevelMeterBinding fragmentLevelMeterBinding18 = fragment.binding;
                    if (fragmentLevelMeterBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    trackStart = fragmentLevelMeterBinding18.horizontalTrack.getX();
                    FragmentLevelMeterBinding fragmentLevelMeterBinding19 = fragment.binding;
                    if (fragmentLevelMeterBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bubblePos = trackStart + fragmentLevelMeterBinding19.horizontalTrack.getWidth();
                    FragmentLevelMeterBinding fragmentLevelMeterBinding20 = fragment.binding;
                    if (fragmentLevelMeterBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Example: track x 50, width 600, bubble width 90 give 50 + 600 - 90 - 4 =
                    // 556, pinning the bubble 4 px inside the right end.
                    bubblePos = bubblePos - fragmentLevelMeterBinding20.horizontalBubble.getWidth() - 4.0f;
                    fragmentLevelMeterBinding18.horizontalBubble.setX(bubblePos);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding21 = fragment.binding;
                    if (fragmentLevelMeterBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding21.horizontalBubble.setImageResource(R.drawable.half_horizontal);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding22 = fragment.binding;
                    if (fragmentLevelMeterBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding22.horizontalBubble.setRotation(90.0f);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding23 = fragment.binding;
                    if (fragmentLevelMeterBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding23.angleText.setRotation(90.0f);
                } else if (accelX < -9.0f) {
                    FragmentLevelMeterBinding fragmentLevelMeterBinding18 = fragment.binding;
                    if (fragmentLevelMeterBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    trackStart = fragmentLevelMeterBinding18.horizontalTrack.getX();
                    fragmentLevelMeterBinding18.horizontalBubble.setX(trackStart);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding19 = fragment.binding;
                    if (fragmentLevelMeterBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding19.horizontalBubble.setImageResource(R.drawable.half_horizontal);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding20 = fragment.binding;
                    if (fragmentLevelMeterBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding20.horizontalBubble.setRotation(270.0f);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding21 = fragment.binding;
                    if (fragmentLevelMeterBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding21.angleText.setRotation(270.0f);
                } else {
                    FragmentLevelMeterBinding fragmentLevelMeterBinding18 = fragment.binding;
                    if (fragmentLevelMeterBinding18 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    trackStart = fragmentLevelMeterBinding18.horizontalTrack.getX();
                    FragmentLevelMeterBinding fragmentLevelMeterBinding19 = fragment.binding;
                    if (fragmentLevelMeterBinding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The same centring as the vertical bubble, using widths and integer halves
                    // instead of heights.
                    bubblePos = trackStart + fragmentLevelMeterBinding19.horizontalTrack.getWidth() / 2;
                    FragmentLevelMeterBinding fragmentLevelMeterBinding20 = fragment.binding;
                    if (fragmentLevelMeterBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    bubblePos = bubblePos - fragmentLevelMeterBinding20.horizontalBubble.getWidth() / 2;
                    float accelX2 = fragment.accelX;
                    FragmentLevelMeterBinding fragmentLevelMeterBinding21 = fragment.binding;
                    if (fragmentLevelMeterBinding21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Here the offset is added, so a positive accelX moves right, while the
                    // vertical bubble moves up for positive accelY. Example: track x 50, width
                    // 600, bubble 90 centre at 305; accelX -2.3 adds -60, giving 245.
                    bubblePos = accelX2 * fragmentLevelMeterBinding21.horizontalTrack.getWidth() / 23.0f + bubblePos;
                    fragmentLevelMeterBinding18.horizontalBubble.setX(bubblePos);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding22 = fragment.binding;
                    if (fragmentLevelMeterBinding22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding22.horizontalBubble.setImageResource(R.drawable.bar_circle);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding23 = fragment.binding;
                    if (fragmentLevelMeterBinding23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The horizontal bar image is shown turned 90 degrees, while the vertical one
                    // above uses rotation 0.
                    fragmentLevelMeterBinding23.horizontalBubble.setRotation(90.0f);
                }
                float accelX3 = fragment.accelX;
                // Second pass for the vertical bubble: the else branch runs when accelX is above
                // 7, or above 3 with absY strictly between 4 and 9, and replaces the image and
                // rotation chosen above while keeping its position. Example: accelX 8 and accelY 2
                // first give bar_circle at rotation 0, then half_vertical at 180.
                if (!(accelX3 > 7.0f) && (!(accelX3 > 3.0f) || !(absY > 4.0f) || !(absY < 9.0f))) {
                    // The mirrored test for negative accelX sets rotation 0; when neither test
                    // holds, the first-pass image and rotation stay as they were.
                    if (accelX3 < -7.0f || accelX3 < -3.0f && absY > 4.0f && absY < 9.0f) {
                        FragmentLevelMeterBinding fragmentLevelMeterBinding24 = fragment.binding;
                        if (fragmentLevelMeterBinding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentLevelMeterBinding24.verticalBubble.setImageResource(R.drawable.half_vertical);
                        FragmentLevelMeterBinding fragmentLevelMeterBinding25 = fragment.binding;
                        if (fragmentLevelMeterBinding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentLevelMeterBinding25.verticalBubble.setRotation(0.0f);
                    }
                } else {
                    FragmentLevelMeterBinding fragmentLevelMeterBinding24 = fragment.binding;
                    if (fragmentLevelMeterBinding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding24.verticalBubble.setImageResource(R.drawable.half_vertical);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding25 = fragment.binding;
                    if (fragmentLevelMeterBinding25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding25.verticalBubble.setRotation(180.0f);
                }
                float accelY3 = fragment.accelY;
                // The same second pass for the horizontal bubble, driven by accelY and absX: a
                // strong positive accelY gives rotation 0 and a strong negative one 180, again
                // without moving the bubble.
                if (!(accelY3 > 7.0f) && (!(accelY3 > 3.0f) || !(absX > 4.0f) || !(absX < 9.0f))) {
                    if (accelY3 < -7.0f || accelY3 < -3.0f && absX > 4.0f && absX < 9.0f) {
                        FragmentLevelMeterBinding fragmentLevelMeterBinding26 = fragment.binding;
                        if (fragmentLevelMeterBinding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentLevelMeterBinding26.horizontalBubble.setImageResource(R.drawable.half_horizontal);
                        FragmentLevelMeterBinding fragmentLevelMeterBinding27 = fragment.binding;
                        if (fragmentLevelMeterBinding27 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragmentLevelMeterBinding27.horizontalBubble.setRotation(180.0f);
                    }
                } else {
                    FragmentLevelMeterBinding fragmentLevelMeterBinding26 = fragment.binding;
                    if (fragmentLevelMeterBinding26 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding26.horizontalBubble.setImageResource(R.drawable.half_horizontal);
                    FragmentLevelMeterBinding fragmentLevelMeterBinding27 = fragment.binding;
                    if (fragmentLevelMeterBinding27 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding27.horizontalBubble.setRotation(0.0f);
                }
                // move the center point inside the bubble area
                FragmentLevelMeterBinding fragmentLevelMeterBinding28 = fragment.binding;
                if (fragmentLevelMeterBinding28 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // centerX and centerY are integer halves of bubbleArea's current laid-out size and
                // are stored on the fragment, so a bubbleArea of 0 px before layout puts the point
                // at the area's origin.
                fragment.centerX = fragmentLevelMeterBinding28.bubbleArea.getWidth() / 2;
                FragmentLevelMeterBinding fragmentLevelMeterBinding29 = fragment.binding;
                if (fragmentLevelMeterBinding29 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                fragment.centerY = fragmentLevelMeterBinding29.bubbleArea.getHeight() / 2;
                int centerX = fragment.centerX;
                // centerX / 14 is integer division done before the float conversion, so the
                // fraction is lost. Example: centerX 255 gives step 18, not 18.21; the 9.8 clamp
                // then limits the offset to about 176 px from centre.
                float step = centerX / 14;
                FragmentLevelMeterBinding fragmentLevelMeterBinding30 = fragment.binding;
                if (fragmentLevelMeterBinding30 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The int cast truncates toward zero, so offsets are rounded toward the centre by
                // up to a pixel.
                int pointX = centerX + (int) (fragment.accelX * step);
                View centerPoint = fragmentLevelMeterBinding30.centerPoint;
                // getWidth() / 2 is subtracted so the point's middle, not its left edge, lands on
                // pointX.
                centerPoint.setX(pointX - centerPoint.getWidth() / 2);
                FragmentLevelMeterBinding fragmentLevelMeterBinding31 = fragment.binding;
                if (fragmentLevelMeterBinding31 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Subtracting makes a positive accelY move the point up, the same direction as the
                // vertical bubble.
                int pointY = fragment.centerY - (int) (fragment.accelY * step);
                View centerPoint2 = fragmentLevelMeterBinding31.centerPoint;
                centerPoint2.setY(pointY - centerPoint2.getHeight() / 2);
                FragmentLevelMeterBinding fragmentLevelMeterBinding32;
                int rgb;
                // The unclamped absolute values decide the colour: green when both are below 0.06
                // (lying flat), or when one is below 0.06 while the other exceeds 8 (standing on
                // an edge), and grey otherwise. Example: absX 0.03 and absY 9.5 give green; absX
                // 0.1 and absY 0.02 give grey.
                if (!(absX >= 0.06) && !(absY >= 0.06) || !(absX >= 0.06) && !(absY <= 8.0f)
                        || !(absY >= 0.06) && !(absX <= 8.0f)) {
                    fragmentLevelMeterBinding32 = fragment.binding;
                    if (fragmentLevelMeterBinding32 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Color.rgb packs the channels into one int with full opacity.
                    rgb = Color.rgb(32, 255, 32);
                } else {
                    fragmentLevelMeterBinding32 = fragment.binding;
                    if (fragmentLevelMeterBinding32 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    rgb = Color.rgb(180, 180, 180);
                }
                // Whichever branch ran, the colour is applied to the binding it fetched, which is
                // always the current fragment.binding.
                fragmentLevelMeterBinding32.angleText.setTextColor(rgb);
                // This reposts the fragment's refreshRunnable every 50 ms, about 20 frames a
                // second, for as long as mainHandler is non-null. A null handler ends the loop
                // after this frame. refreshRunnable must be set whenever the handler is, or
                // checkNotNull throws.
                Handler handler = fragment.mainHandler;
                if (handler != null) {
                    LevelMeterUpdater refreshRunnable = fragment.refreshRunnable;
                    Intrinsics.checkNotNull(refreshRunnable);
                    handler.postDelayed(refreshRunnable, 50L);
                }
                // The case block has no break, so this return keeps the refresh frame from falling
                // through into the sizing code below.
                return;
            }
            default: {
                FragmentLevelMeterBinding fragmentLevelMeterBinding14 = fragment.binding;
                if (fragmentLevelMeterBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Until horizontalTrack is wider than 100 px, which includes the 0 width of an
                // unmeasured view, nothing is resized, and this mode does not repost itself to try
                // again.
                if (fragmentLevelMeterBinding14.horizontalTrack.getWidth() > 100) {
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    double trackWidth = fragmentLevelMeterBinding14.horizontalTrack.getWidth();
                    // Every bar, bubble and marker takes this thickness, truncated to whole
                    // pixels. Example: a 600 px track gives 90.
                    fragment.barThickness = (int) (trackWidth * 0.15d);
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The LayoutParams objects are changed in place; the new values only apply
                    // once a layout pass runs, which requestLayout below schedules.
                    ViewGroup.LayoutParams trackParams = fragmentLevelMeterBinding14.verticalTrack.getLayoutParams();
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The vertical track is made as long as the horizontal one, so the two bars
                    // form equal-length arms.
                    trackParams.height = fragmentLevelMeterBinding14.horizontalTrack.getWidth();
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both tracks get the same thickness across, so the bars match in width.
                    fragmentLevelMeterBinding14.verticalTrack.getLayoutParams().width = fragment.barThickness;
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding14.horizontalTrack.getLayoutParams().height = fragment.barThickness;
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both bubbles become squares of side barThickness, matching the tracks'
                    // thickness.
                    fragmentLevelMeterBinding14.verticalBubble.getLayoutParams().height = fragment.barThickness;
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding14.verticalBubble.getLayoutParams().width = fragment.barThickness;
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding14.horizontalBubble.getLayoutParams().height = fragment.barThickness;
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding14.horizontalBubble.getLayoutParams().width = fragment.barThickness;
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Markers are squares of the same side; the vertical marker is turned 90
                    // degrees to match its track.
                    fragmentLevelMeterBinding14.verticalMarker.getLayoutParams().height = fragment.barThickness;
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding14.verticalMarker.getLayoutParams().width = fragment.barThickness;
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding14.verticalMarker.setRotation(90.0f);
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // This is the track's current on-screen y, from before any of the size changes
                    // above have been laid out.
                    float y = fragmentLevelMeterBinding14.verticalTrack.getY();
                    FragmentLevelMeterBinding fragmentLevelMeterBinding15 = fragment.binding;
                    if (fragmentLevelMeterBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The horizontal track width stands in for the vertical track's length. The
                    // height set above only takes effect at the next layout pass, so getHeight()
                    // would still return the old size. Example: width 600 and barThickness 90 put the
                    // marker at track y + 300 - 45.
                    float markerY = y + fragmentLevelMeterBinding15.horizontalTrack.getWidth() / 2 - fragment.barThickness / 2;
                    fragmentLevelMeterBinding14.verticalMarker.setY(markerY);
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding14.horizontalMarker.getLayoutParams().height = fragment.barThickness;
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding14.horizontalMarker.getLayoutParams().width = fragment.barThickness;
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float x = fragmentLevelMeterBinding14.horizontalTrack.getX();
                    fragmentLevelMeterBinding15 = fragment.binding;
                    if (fragmentLevelMeterBinding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The same centring on the horizontal track, with integer halves. Example:
                    // width 601 gives barThickness 90 and an offset of 300 - 45 = 255 from the
                    // track's x.
                    float markerX = x + fragmentLevelMeterBinding15.horizontalTrack.getWidth() / 2 - fragment.barThickness / 2;
                    fragmentLevelMeterBinding14.horizontalMarker.setX(markerX);
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewGroup.LayoutParams areaParams = fragmentLevelMeterBinding14.bubbleArea.getLayoutParams();
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // bubbleArea becomes a square whose side is the track length minus one bar
                    // thickness. Example: 600 - 90 = 510, which later gives centerX 255 and step
                    // 18.
                    areaParams.width = fragmentLevelMeterBinding14.horizontalTrack.getWidth() - fragment.barThickness;
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewGroup.LayoutParams areaParams2 = fragmentLevelMeterBinding14.bubbleArea.getLayoutParams();
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    areaParams2.height = fragmentLevelMeterBinding14.horizontalTrack.getWidth() - fragment.barThickness;
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewGroup.LayoutParams pointParams = fragmentLevelMeterBinding14.centerPoint.getLayoutParams();
                    Intrinsics.checkNotNullExpressionValue(pointParams, "binding.centerPoint.pointParams");
                    FragmentLevelMeterBinding fragmentLevelMeterBinding16 = fragment.binding;
                    if (fragmentLevelMeterBinding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    double width = fragmentLevelMeterBinding16.horizontalTrack.getWidth() - fragment.barThickness;
                    // The centre point is a square about one 5.75th of bubbleArea's side,
                    // truncated. Example: 510 / 5.75 is about 88.7, so 88 px.
                    pointParams.width = (int) (width / 5.75d);
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pointParams = fragmentLevelMeterBinding14.centerPoint.getLayoutParams();
                    Intrinsics.checkNotNullExpressionValue(pointParams, "binding.centerPoint.pointParams");
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    width = fragmentLevelMeterBinding14.horizontalTrack.getWidth() - fragment.barThickness;
                    pointParams.height = (int) (width / 5.75d);
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // These two calls schedule the layout pass that applies the changed
                    // LayoutParams.
                    fragmentLevelMeterBinding14.bubbleArea.requestLayout();
                    fragmentLevelMeterBinding14 = fragment.binding;
                    if (fragmentLevelMeterBinding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragmentLevelMeterBinding14.centerPoint.requestLayout();
                }
                // The sizing branch ends here without reposting, so it runs once for each time it
                // is posted or called.
                return;
            }
        }
    }
}
