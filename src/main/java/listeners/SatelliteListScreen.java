package listeners;

/**
 * The satellites list screen as the list adapter knows it (SatelliteAdapter.fragment); a row tap
 * goes back to it through SatelliteItemClickListener.
 */
public interface SatelliteListScreen {
}
