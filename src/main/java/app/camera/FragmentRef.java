package app.camera;

import androidx.fragment.app.Fragment;

import listeners.PermissionTarget;

/**
 * Holds an index together with the fragment it belongs to.
 *
 * @property index The [Int] index.
 * @property fragment The [Fragment] the index belongs to.
 * */
public final class FragmentRef implements PermissionTarget {

    public final int index;

    public final Fragment fragment;

    /**
     * Initializes an instance of [FragmentRef].
     * */
    public FragmentRef(int index, Fragment fragment) {
        // Both values are stored as given, with no check on range or null.
        super();
        this.index = index;
        this.fragment = fragment;
    }
}
