package unnamed;

/**
 * A clip handed to a clip action. During a live edit its source is the clip the edit reads its
 * starting values from.
 */
public interface ClipHandle {
    Object getSource();
}
