package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items chosen in the browser for one kind of content.
 */
public class BrowserSelection {
    private final BrowserKind kind;
    private final ProjectManager manager;
    private final List items;

    public BrowserSelection(final ProjectManager manager, final BrowserKind kind, final List items) {
        this.manager = manager;
        this.kind = kind;
        this.items = new ArrayList(items);
    }

    public BrowserKind getKind() {
        return kind;
    }

    public List getItems() {
        return Collections.unmodifiableList(items);
    }

    public boolean belongsTo(final ProjectManager manager) {
        return this.manager == manager;
    }


/** Called once by the module initializer, with the other selection kinds. */

public static void register() {


SelectionKinds.register(BrowserSelection.class);

}
}
