package utils;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ads.AdManager;
import kotlin.jvm.internal.Intrinsics;

/** The app's null-check helper (mirrors kotlin.jvm.internal.Intrinsics) and its toast and ad-slot shortcuts. */
public final class AppUtils {
    private AppUtils() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void loadAds(Context context, View slot) {
        AdManager.loadBanner(context, slot);
    }

    public static void setupBanner(Context context, View slot) {
        AdManager.loadBanner(context, slot);
    }

    public static void loadNativeAd(Context context, View slot) {
        AdManager.loadNativeAd(context, slot);
    }
}
