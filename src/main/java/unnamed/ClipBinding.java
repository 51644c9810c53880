package unnamed;

/**
 * What ties an automation lane to the arrangement: its spans and the target that undo records.
 */
public interface ClipBinding {
    TimeSpanElement getSpans();

    Object getUndoTarget();
}
