package unnamed;

/**
 * The arranger's selection, kept in a selection context.
 */
public abstract class AbstractArrangerSelection extends SelectionKind {

    protected final SelectionContext context;

    protected AbstractArrangerSelection(SelectionContext context) {
        this.context = context;
    }
}
