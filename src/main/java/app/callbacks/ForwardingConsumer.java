package app.callbacks;

import android.widget.ImageView;

import app.camera.BaseBindingFragment;

import com.valnofen.kamsatellitefinder.activities.ArViewsActivity;

import functions.Callback;

import listeners.ValueConsumer;

import utils.AppUtils;

/**
 * Forwards each value unchanged to target whatever the kind; kind only selects which of the two
 * identical branches runs.
 */
public final class ForwardingConsumer implements ValueConsumer {
    public final Callback target;
    public final int kind;

    public ForwardingConsumer(int kind, Callback target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object value) {
        switch (this.kind) {
            case 0: {
                final Callback callback = this.target;
                ImageView cursorView = ArViewsActivity.cursorView;
                // A null target fails this check, so invoke is never reached with null.
                AppUtils.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(value);
                break;
            }
            default: {
                final Callback callback = this.target;
                int defaultRequestCode = BaseBindingFragment.DEFAULT_REQUEST;
                AppUtils.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(value);
                break;
            }
        }
    }
}
