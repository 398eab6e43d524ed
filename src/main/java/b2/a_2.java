package b2;

import android.view.View;

/** The view-binding interface of the generated bindings: a() returns the binding's root view. */
public interface a_2 {
    View a();
}
