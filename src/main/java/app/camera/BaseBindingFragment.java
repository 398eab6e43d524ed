package app.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.a0_2;
import androidx.fragment.app.x_2;

import apicall.CallBuilder;
import app.callbacks.ForwardingConsumer;
import bindings.RootBinding;
import compat.PermissionChecks;
import compat.PermissionRequests;
import dispatch.TaggedCallback;
import executors.HandlerExecutor;
import failure.FailureListener;
import location.FusedLocationClient;
import locationapi.LocationApis;
import locationcalls.LocationCall;
import tasks.MainExecutors;
import tasks.PendingTask;
import util.Require;

/**
 * Subclasses supply the view binding and receive location fixes through onLocationReceived.
 */
public abstract class BaseBindingFragment<VBinding extends RootBinding>
 extends x_2 {
    public static final int DEFAULT_CODE = 0;
    public final int permissionRequestCode=1;
    public RootBinding binding;

    public FusedLocationClient fusedLocationClient;

    public Context context;

    @Override
    public void N(Context context) {
        Require.checkParameter(context, "context");
        super.N(context);

        // Kept so location checks can run later. It is cleared again in S(), so it may be null at
        // that point.
        this.context=context;

    }

    /**
     * Throws if called before createBinding() has run in O().
     */
    public final RootBinding getBinding() {
        RootBinding binding = this.binding;
        if (binding == null) {
            Require.throwUninitialized("binding");
            throw null;
        }
        return binding;
    }

    public abstract RootBinding createBinding();

    @Override
    public final void O(final Bundle savedInstanceState) {
        super.O(savedInstanceState);

        // The binding is created here, ahead of the view-creating method, which returns its root
        // through getBinding().
        RootBinding binding=createBinding();
        Require.checkParameter(binding, "<set-?>");
        this.binding = binding;

        Context context = this.context;
        // With no stored context, neither the location lookup nor the permission request happens.
        if (context != null) {
            if (PermissionChecks.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                Context attachedContext = this.context;
                if (attachedContext != null) {
                    a0_2 activity = g0();
                    int apiCode = LocationApis.code;
                    // The client is created before the fine-or-coarse check below reads it, so
                    // that null check cannot fail here.
                    fusedLocationClient=new FusedLocationClient(activity);

                    if (PermissionChecks.checkSelfPermission(attachedContext,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            ||
                            PermissionChecks.checkSelfPermission(attachedContext,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                                    == PackageManager.PERMISSION_GRANTED) {

                        FusedLocationClient client = this.fusedLocationClient;
                        if (client == null) {
                            Require.throwUninitialized("fusedLocationClient");
                            throw null;
                        }
                        CallBuilder builder = new CallBuilder();
                        builder.call = LocationCall.INSTANCE;
                        builder.methodKey = 2414;
                        // Listeners are registered on the main-thread executor, so results are
                        // delivered on the UI thread.
                        PendingTask m=client.execute(0, builder.build());
                        TaggedCallback callback = new TaggedCallback(4, this);
                        ForwardingConsumer listener = new ForwardingConsumer(1, callback);
                        HandlerExecutor executor = MainExecutors.MAIN_THREAD;
                        m.addOnSuccessListener(executor, listener);
                        m.addOnFailureListener(executor, new FailureListener(0));

                    }
                }

            }
            else {
                // Only fine location is requested, with request code 1. The result is delivered
                // elsewhere, not in this method.
                PermissionRequests.requestPermissions(g0(),new String[]{Manifest.permission.ACCESS_FINE_LOCATION},permissionRequestCode);
            }
        }

    }

    public abstract void onLocationReceived(Location location);

    @Override
    public final View P(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Require.checkParameter(inflater, "inflater");
        return this.getBinding().getRoot();
    }

    @Override
    public void S() {
        U=true;
        // Dropped so the fragment no longer holds the context. Later location checks are skipped
        // until it is set again.
        context=null;
    }
}
