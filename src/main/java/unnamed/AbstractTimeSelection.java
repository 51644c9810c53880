package unnamed;

/**
 * A selection of a time range kept in a time selection context. Its kind is KIND unless a
 * subclass names a kind that refines it.
 */
public abstract class AbstractTimeSelection extends SelectionKind implements TimelineSelection {

    public static final SelectionKind KIND = new SelectionKind("time_selection", (SelectionKind) null);

    protected final TimeSelectionContext context;

    /** The items chosen in the time range, and the model they are kept in. */
    private final Selection selection = Selection.of(null, true);
    private final SelectionModel selectionModel = SelectionModel.create();

    protected AbstractTimeSelection(TimeSelectionContext context) {
        this.context = context;
    }

    public SelectionKind getKind() {
        return KIND;
    }

    @Override
    public Selection getSelection() {
        return selection;
    }

    @Override
    public SelectionModel getSelectionModel() {
        return selectionModel;
    }
}
