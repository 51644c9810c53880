package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A selection of automation, as the launcher clip automation editor creates it. Drag actions that
 * handle automation refer to its shared kind.
 */
public class AutomationSelection extends Group {

    private static final SelectionKind KIND = new SelectionKind("automation_selection", (SelectionKind) null);

    public static SelectionKind getInstance() {
        return KIND;
    }

    /** A new selection with its defaults set up. */
    public static AutomationSelection create() {
        final AutomationSelection selection = new AutomationSelection();
        selection.initialize();
        return selection;
    }

    public AutomationSelection() {
    }
}
