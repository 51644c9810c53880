package unnamed;

/**
 * The paste that a clipboard offers for an insertion point (BaseTask implements it).
 */
public interface PasteTarget extends Target3 {

    /** The object of the type that the target lies in, or null. */
    <A> A getAncestor(Class<A> type);

    /** Tells the target a paste of the content at these locations begins; it joins the command's paste. */
    void beginPaste(java.util.List locations, ClipboardPasteAction2 command);

    /** The targets that take part in the same paste. */
    PasteGroup getGroup();

    /** Starts or stops the target taking part in its paste. */
    void setActive(boolean active);
}
