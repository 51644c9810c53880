package unnamed;

/**
 * A selection of events kept in a selection context. Its kind is KIND unless a subclass names a
 * kind that refines it.
 */
public abstract class AbstractEventSelection extends SelectionKind {

    public static final SelectionKind KIND = new SelectionKind("event_selection", (SelectionKind) null);

    protected final SelectionContext context;

    protected AbstractEventSelection(SelectionContext context) {
        this.context = context;
    }

    public SelectionKind getKind() {
        return KIND;
    }
}
