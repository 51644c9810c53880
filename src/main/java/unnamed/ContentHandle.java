package unnamed;

/**
 * The handle through which a clip content's value is edited: a drag of one of its markers runs
 * between beginEdit and endEdit as one undoable edit, and each step sets the value, either as it
 * is or mapped through the content's value range.
 */
public interface ContentHandle {

    void beginEdit();

    void endEdit();

    /** Sets the value of the content. */
    void setValue(double value, ClipContent content);

    /** Sets the value of the content from a value mapped to its range. */
    void setMappedValue(double value, ClipContent content);

    /** Sets the value of the content while a drag is under way, before endEdit commits it. */
    void setValueLive(double value, ClipContent content);
}
