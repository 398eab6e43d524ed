/*
 * Base fragment that builds its view binding in onCreate and returns that binding's root as its
 * view; on creation it also fetches the last known location or asks for fine-location permission.
 * The context saved in onAttach gates all location work, so the location steps in onCreate need
 * the attached context, and onDetach clears it again. A successful non-null last-known fix reaches
 * the subclass through onLocationReceived, while a failed fetch is only logged.
 */
package app.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import app.callbacks.ForwardingConsumer;
import b2.ViewBinding;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingFragment<VBinding extends ViewBinding>
 extends Fragment {
    public static final int DEFAULT_CODE = 0;
    /** Read by ForwardingConsumer kind 1; the same value as DEFAULT_CODE. */
    public static final int DEFAULT_REQUEST = DEFAULT_CODE;
    /**
     * Passed to requestPermissions when fine location is not granted, so the matching permission
     * result carries request code 1.
     */
    public final int permissionRequestCode=1;
    /**
     * Set once in onCreate from createBinding(); until then it is null, which getBinding() reports
     * as an uninitialized property.
     */
    public VBinding binding;

    /**
     * Assigned only in onCreate, and only when fine location is already granted and a context is
     * attached; otherwise it stays null.
     */
    public FusedLocationProviderClient fusedLocationClient;

    public Context context;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // Kept so location checks can run later. It is cleared again in onDetach(), so it may be null at
        // that point.
        this.context=context;

    }

    /**
     * Throws if called before createBinding() has run in onCreate().
     */
    public final VBinding getBinding() {
        VBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Called once from onCreate; the result is cast unchecked to VBinding, so a binding of the
     * wrong type fails only where the field is later read as the concrete type.
     */
    public abstract ViewBinding createBinding();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewBinding binding=createBinding();
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = (VBinding) binding;

        // With no attached context, neither the location fetch nor the permission request happens.
        Context context = this.context;
        if (context != null) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                Context attachedContext = this.context;
                if (attachedContext != null) {
                    FragmentActivity activity = requireActivity();
                    fusedLocationClient=LocationServices.getFusedLocationProviderClient(activity);

                    if (ContextCompat.checkSelfPermission(attachedContext,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            ||
                            ContextCompat.checkSelfPermission(attachedContext,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                                    == PackageManager.PERMISSION_GRANTED) {

                        FusedLocationProviderClient client = this.fusedLocationClient;
                        if (client == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                            throw null;
                        }
                        Task<Location> lastLocation=client.getLastLocation();
                        // The last location may be null (no fix yet); only a real fix is handed on.
                        Function1<Location, Unit> callback = location -> {
                            if (location != null) onLocationReceived(location);
                            return Unit.INSTANCE;
                        };
                        // Both listeners are registered with the main-thread executor, so the
                        // callback, and with it onLocationReceived, runs on the UI thread.
                        ForwardingConsumer listener = new ForwardingConsumer(1, callback);
                        Executor executor = TaskExecutors.MAIN_THREAD;
                        lastLocation.addOnSuccessListener(executor, listener);
                        lastLocation.addOnFailureListener(executor, e -> Log.w("BaseBindingFragment", "No last location", e));

                    }
                }

            }
            else {
                // Only fine location is requested. The result goes to the activity's permission
                // callback with request code 1, and onCreate does not fetch the location again
                // afterwards.
                ActivityCompat.requestPermissions(requireActivity(),new String[]{Manifest.permission.ACCESS_FINE_LOCATION},permissionRequestCode);
            }
        }

    }

    /**
     * Receives only non-null last-known locations, delivered on the main thread.
     */
    public abstract void onLocationReceived(Location location);

    @Override
    public final View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater and container are not used for inflation; the view is the root of the
        // binding made in onCreate, which the fragment lifecycle runs before this method.
        return this.getBinding().getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context=null;
    }
}
