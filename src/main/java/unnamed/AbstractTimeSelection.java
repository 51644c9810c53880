package unnamed;

/**
 * A selection of a time range kept in a time selection context. Its kind is KIND unless a
 * subclass names a kind that refines it.
 */
public abstract class AbstractTimeSelection extends SelectionKind implements TimelineSelection {

    public static final SelectionKind KIND = new SelectionKind("time_selection", (SelectionKind) null);

    protected final TimeSelectionContext context;

    protected AbstractTimeSelection(TimeSelectionContext context) {
        this.context = context;
    }

    public SelectionKind getKind() {
        return KIND;
    }
}
