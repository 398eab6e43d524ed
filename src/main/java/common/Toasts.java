package common;

import android.content.Context;

import utils.AppUtils;

public final class Toasts {
    private Toasts() {
    }

    public static void show(Context context, String message) {
        AppUtils.showToast(context, message);
    }
}
