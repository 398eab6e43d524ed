/*
 * Implemented by every binding here, each returning the ConstraintLayout given to its constructor.
 */
package b2;

import android.view.View;

/** The view-binding interface of the screens' bindings: getRoot() returns the binding's root view. */
public interface ViewBinding {
    View getRoot();
}
