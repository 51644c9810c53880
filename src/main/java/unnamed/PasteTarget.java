package unnamed;

/**
 * The paste that a clipboard offers for an insertion point (BaseTask implements it).
 */
public interface PasteTarget extends Target3 {
}
