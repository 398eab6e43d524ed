/*
 * Chooses a camera preview size when the view finder's surface is created and applies it. The
 * target bound is the smaller of the real display size and GeoUtils.fallbackResolution, as the
 * inner comment describes. The camera's SurfaceHolder output sizes are sorted with
 * SizeComparator(3), reversed, and searched for the first size that fits inside that bound. The
 * chosen size sets the AutoFitSurfaceView's aspect ratio and fixed buffer size, and a follow-up
 * task for the fragment is then posted on the view. The other two callbacks only check their
 * argument.
 */
package app.camera;

import android.graphics.Point;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Log;
import android.util.Size;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.View;

import app.ui.binding.CompassBinding;
import app.ui.callbacks.GeoUtils;
import app.ui.callbacks.Resolution;
import com.valnofen.kamsatellitefinder.fragments.CameraFragment;
import com.valnofen.kamsatellitefinder.utilsClasses.AutoFitSurfaceView;
import sorting.SizeComparator;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Sizes the view finder of a [CameraFragment] to a supported preview size once its surface is created.
 *
 * @property fragment The [CameraFragment] that owns the view finder.
 * @property view The [View] on which the follow-up action is posted.
 */
public final class PreviewSurfaceCallback implements SurfaceHolder.Callback {

    /**
     * Supplies the binding with the AutoFitSurfaceView and the lazily built camera
     * characteristics. Its binding must be set before the surface is created, or the uninitialized
     * property exception is thrown.
     */
    public final CameraFragment fragment;
    /**
     * The follow-up task is posted on this view once sizing is done.
     */
    public final View view;

    /**
     * Initializes an instance of [PreviewSurfaceCallback].
     * */
    public PreviewSurfaceCallback(CameraFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        CompassBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Display display = ((AutoFitSurfaceView) binding.surface).getDisplay();
        Intrinsics.checkNotNullExpressionValue(display, "binding.viewFinder.display");

        // The characteristics come from the fragment's lazy holder, so this call may be the one
        // that first computes them.
        CameraCharacteristics cameraCharacteristics = (CameraCharacteristics) this.fragment.lazyCharacteristics.getValue();
        Resolution fallbackResolution = GeoUtils.fallbackResolution;
        Intrinsics.checkNotNullParameter(cameraCharacteristics, "characteristics");

        Point point = new Point();
        // getRealSize gives the full display size, not only the app window area.
        display.getRealSize(point);

        Resolution screenResolution = new Resolution(point.x, point.y);
        boolean sizeValid = false;
        int flag;
        // flag is a reused int that acts as a boolean throughout the method: 1 means true and 0
        // means false.
        if (screenResolution.width >= fallbackResolution.width) {
            flag = 1;
        } else {
            flag = 0;
        }

        // When the screen reaches the fallback resolution in either dimension, the fallback
        // resolution is used as the upper bound, otherwise the screen resolution is.
        if (flag != 0) {
            flag = 1;
        } else if (screenResolution.height >= fallbackResolution.height) {
            flag = 1;
        } else {
            flag = 0;
        }


        // Say the fallback were 1920x1080. A 1080x2340 screen passes the height test, so the
        // target becomes 1920x1080. Only a screen smaller in both dimensions, such as 800x480,
        // stays as the target.
        if (flag != 0) {
            screenResolution = fallbackResolution;
        }

        // Fetch all output sizes available for SurfaceHolder
        Object mapValue = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // A missing stream configuration map throws here, since no output sizes can be listed
        // without it.
        Intrinsics.checkNotNull(mapValue);

        StreamConfigurationMap map = (StreamConfigurationMap) mapValue;
        StreamConfigurationMap.isOutputSupportedFor(SurfaceHolder.class);
        Object[] allSizes = map.getOutputSizes(SurfaceHolder.class);

        Intrinsics.checkNotNullExpressionValue(allSizes, "allSizes");
        Comparator comparator = new SizeComparator(3);
        // An empty size array is left as it is, and the later search then finds nothing and throws
        // NoSuchElementException.
        if (allSizes.length == 0) flag = 1;
        else flag = 0;

        if (flag == 0) {
            flag = allSizes.length;
            Object[] sizesToCopy = allSizes;
            // Sorting works on a copy, so the array returned by getOutputSizes is not reordered in
            // place.
            allSizes = Arrays.copyOf(sizesToCopy, flag);
            Intrinsics.checkNotNullExpressionValue(allSizes, "copyOf(this, size)");
            if (allSizes.length > 1) Arrays.sort(allSizes, comparator);
        }

        List convertedSizes = Arrays.asList(allSizes);
        Intrinsics.checkNotNullExpressionValue(convertedSizes, "asList(this)");

        Iterable sizesIterable = (Iterable) convertedSizes;
        // Each Size becomes a Resolution built from its width and height, and that Resolution's
        // size field is read later for the chosen preview.
        Collection resolutions = new ArrayList(convertedSizes.size());
        Iterator sizeIterator = sizesIterable.iterator();

        while (sizeIterator.hasNext()) {
            Size outputSize = (Size) sizeIterator.next();
            int outputWidth = outputSize.getWidth();
            int outputHeight = outputSize.getHeight();
            Resolution converted = new Resolution(outputWidth, outputHeight);
            resolutions.add(converted);
        }

        List entries = (List) resolutions;
        // Because of the reversal, the search starts from the last element in SizeComparator(3)'s
        // order and moves toward the first.
        List orderedEntries = CollectionsKt.reversed(entries);
        Iterator resolutionIterator = orderedEntries.iterator();

        // The outer loop runs only once. The inner loop either returns on the first fitting
        // resolution or runs out, and then the throw ends the method.
        while (true) {
            while (resolutionIterator.hasNext()) {
                // Take the first resolution which fits within the target resolution
                Resolution resolution = (Resolution) resolutionIterator.next();
                // Both bounds are inclusive. With a 1920x1080 target, 2560x1440 fails the width
                // test and 1920x1080 passes.
                if (resolution.width <= screenResolution.width && resolution.height <= screenResolution.height) {
                    flag = 1;
                } else {
                    flag = 0;
                }

                if (flag != 0) {
                    StringBuilder message = new StringBuilder();
                    message.append("View finder size: ");

                    // The binding is read again and null-checked at each use, as it is at the top
                    // of the method.
                    CompassBinding viewBinding = this.fragment.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    message.append(((AutoFitSurfaceView) viewBinding.surface).getWidth()).append(" x ");
                    viewBinding = this.fragment.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    message.append(((AutoFitSurfaceView) viewBinding.surface).getHeight());
                    Log.d("ContentValues", message.toString());
                    Log.d("ContentValues", "Selected preview size: " + resolution.size);

                    // Prepare view for changed camera metrics
                    binding = this.fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    AutoFitSurfaceView viewFinder = (AutoFitSurfaceView) binding.surface;

                    Size size = resolution.size;

                    int previewWidth = size.getWidth();
                    int previewHeight = size.getHeight();


                    sizeValid = false;
                    // Both dimensions must be positive. Zero fails as well, which keeps the aspect
                    // ratio division below from dividing by zero.
                    if (previewWidth > 0 && previewHeight > 0) {
                        sizeValid = true;
                    }

                    if (!sizeValid) {
                        throw new IllegalArgumentException("Size cannot be negative".toString());
                    }

                    // For example, 1920x1080 gives an aspect ratio of about 1.78. The fixed size
                    // makes the surface buffers match the chosen preview size, and requestLayout
                    // lets the view measure itself again with the new ratio.
                    viewFinder.aspectRatio = (float) previewWidth / previewHeight;
                    viewFinder.getHolder().setFixedSize(previewWidth, previewHeight);
                    viewFinder.requestLayout();

                    // The follow-up is posted rather than run directly, so it runs from the view's
                    // message queue after this callback returns.
                    androidx.activity.PostedTask postAction = new androidx.activity.PostedTask(19, this.fragment);
                    this.view.post(postAction);
                    return;
                }
            }

            // Reached when no resolution fits inside the target, including when the camera
            // reported no sizes at all.
            throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
    }

    /**
     * Destroying the surface needs no handling here beyond the argument check.
     */
    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
    }
}
