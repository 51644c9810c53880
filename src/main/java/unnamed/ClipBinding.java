package unnamed;

/**
 * What ties an automation lane to the arrangement: its spans and the target that undo records.
 */
public interface ClipBinding {
    TimeSpanElement getSpans();

    Object getUndoTarget();

    /** The automation target the binding is for. */
    AutomationTarget getTrackTarget();

    /** The lane the binding refers to. */
    Object getReference();

    /** The nearest holder of the type, or null. */
    <T> T findParent(Class<T> type);
}
