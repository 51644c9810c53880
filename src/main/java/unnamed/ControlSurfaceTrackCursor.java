package unnamed;

/**
 * A controller's cursor over the tracks; its items are the tracks it can move to.
 */
public interface ControlSurfaceTrackCursor extends HandlerRegistry {

    Object getItems();
}
