/*
 * Wraps one RouteFragment reference in a final field; no behaviour.
 */
package app.camera;

import com.valnofen.kamsatellitefinder.fragments.RouteFragment;

public final class RouteHolder {
    public final RouteFragment fragment;
    public RouteHolder(RouteFragment routeFragment) { fragment = routeFragment; }
}
