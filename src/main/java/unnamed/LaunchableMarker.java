package unnamed;

/**
 * A launchable marker, as the timeline code reads it.
 */
public interface LaunchableMarker {
    Object launch(boolean flag);
}
