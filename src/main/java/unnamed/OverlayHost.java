package unnamed;

/**
 * An overlay host, as the timeline code reads it.
 */
public interface OverlayHost {
    Object getGridProperty();
}
