package unnamed;

/**
 * Helps a note selector keep its changes undoable.
 */
public interface UndoHelper {
}
