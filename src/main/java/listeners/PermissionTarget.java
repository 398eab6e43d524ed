package listeners;

/**
 * Marks what MainActivity keeps as the pending permission target (app.camera.FragmentRef).
 */
public interface PermissionTarget {
}
