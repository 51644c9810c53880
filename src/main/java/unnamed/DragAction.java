package unnamed;

/**
 * A drag action, as the timeline code reads it.
 */
public interface DragAction {
}
