package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Objects of a project collected in order; a list may hold other lists.
 */
public class ObjectList extends ArrayList {

    private final Object project;

    public ObjectList(final Object project) {
        this.project = project;
    }

    public Object getProject() {
        return project;
    }

    /** The objects as a separate list, safe to keep while this one changes. */
    public List toList() {
        return new ArrayList(this);
    }
}
