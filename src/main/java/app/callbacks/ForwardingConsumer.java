/*
 * Adapts a Kotlin one-argument function to a Play services success listener, so the result of a
 * task is handed straight to that function. Both switch branches run the same code, so kind never
 * changes what happens.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class ForwardingConsumer implements OnSuccessListener {
    public final Function1 target;
    public final int kind;

    public ForwardingConsumer(int kind, Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(final Object value) {
        switch (this.kind) {
            case 0: {
                final Function1 callback = this.target;
                // Throws before anything is invoked when target is null.
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                break;
            }
            default: {
                final Function1 callback = this.target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(value);
                break;
            }
        }
    }
}
