package unnamed;

/**
 * A selection of clips kept in a selection context. Its type is the parent type of the clip
 * selections of the single editors (arranger, launcher...).
 */
public abstract class ContextClipSelection extends SelectionKind {

    public static final SelectionType BASE_TYPE = new SelectionType("clip_selection", TimelineSelection.BASE_TYPE);

    protected final SelectionContext context;

    protected ContextClipSelection(SelectionContext context) {
        this.context = context;
    }

    public SelectionContext getContext() {
        return context;
    }
}
