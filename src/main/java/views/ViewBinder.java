package views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ads.AdManager;

/** The one child-view lookup of the view bindings (what androidx.viewbinding.ViewBindings does), and the ad-slot shortcuts. */
public final class ViewBinder {
    private ViewBinder() {
    }

    /** The first view with this id among the root's children's trees (not the root itself), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    public static View findChildView(View root, int id) {
        return ViewBinder.<View>findChildViewById(root, id);
    }

    public static <T extends View> T findView(View root, int id) {
        return findChildViewById(root, id);
    }

    public static <T extends View> T findChildById(View root, int id) {
        return findChildViewById(root, id);
    }

    public static void setupBanner(Context context, View slot) {
        AdManager.loadBanner(context, slot);
    }

    public static void loadBanner(Context context, View slot) {
        AdManager.loadBanner(context, slot);
    }

    public static void bindAds(Context context, View slot) {
        AdManager.loadBanner(context, slot);
    }

    public static void loadNativeAd(Context context, View slot) {
        AdManager.loadNativeAd(context, slot);
    }
}
