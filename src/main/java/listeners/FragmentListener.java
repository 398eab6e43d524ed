package listeners;

import com.google.android.material.navigation.NavigationView;

/**
 * The home screen's drawer-menu listener: RouteSetup registers the fragment with the drawer's
 * NavigationView.
 */
public interface FragmentListener extends NavigationView.OnNavigationItemSelectedListener {
}
