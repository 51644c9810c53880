package unnamed;

/**
 * A selection of automation events kept in a selection context; subclasses refine TYPE.
 */
public abstract class AutomationEventSelection extends SelectionKind {

    public static final SelectionType TYPE = new SelectionType("automation_event_selection", null);

    protected final SelectionContext context;

    protected AutomationEventSelection(SelectionContext context) {
        this.context = context;
    }

    public SelectionType getType() {
        return TYPE;
    }
}
