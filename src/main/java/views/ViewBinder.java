/*
 * Holds a static lookup that searches below a root view for an id, looking only in the root's
 * children.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

/** The one child-view lookup of the view bindings (what androidx.viewbinding.ViewBindings does). */
public final class ViewBinder {
    private ViewBinder() {
    }

    /** The first view with this id among the root's children's trees (not the root itself), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        // A plain View has no children, so nothing can match.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById matches the child itself or any of its descendants. Children are
            // therefore searched depth-first in index order, and the first hit wins.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                // The cast is unchecked: asking for the wrong view type throws ClassCastException
                // at the caller's assignment.
                return (T) found;
            }
        }
        return null;
    }
}
