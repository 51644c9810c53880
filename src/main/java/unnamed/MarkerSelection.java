package unnamed;

/**
 * A selection of timeline markers kept in a selection context. Drag actions that handle any
 * marker use the shared marker kind that getInstance returns.
 */
public abstract class MarkerSelection extends SelectionKind {

    public static final SelectionType TYPE = new SelectionType("marker_selection", TimelineSelection.BASE_TYPE);

    protected final SelectionContext context;

    protected MarkerSelection(SelectionContext context) {
        this.context = context;
    }

    public static SelectionKind getInstance() {
        return MarkerSelectionKind.getInstance();
    }

    public SelectionType getType() {
        return TYPE;
    }
}
