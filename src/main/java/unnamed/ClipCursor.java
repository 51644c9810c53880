package unnamed;

/**
 * Points at a clip of a clip lane.
 */
public interface ClipCursor {

    Object getCursorTarget();
}
