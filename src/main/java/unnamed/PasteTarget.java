package unnamed;

/**
 * The paste that a clipboard offers for an insertion point (BaseTask implements it).
 */
public interface PasteTarget extends Target3 {

    /** The object of the type that the target lies in, or null. */
    <A> A getAncestor(Class<A> type);
}
