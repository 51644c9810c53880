package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The session a control surface holds on a document (ProjectDocument.openSession): the settings of
 * the surface's document state by category, and the bindings the surface resolves. The surface
 * marks it active while it is connected to the document.
 */
public class Result {
    private final ObservableList bindings = new ObservableList();
    private final Map<String, CategorySettings> categories = new LinkedHashMap<>();
    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    /** The bindings of the session, in the order they were added. */
    public ObservableList getBindings() {
        return bindings;
    }

    /** The settings of the named category, made on first use. */
    public CategorySettings getCategory(final String name) {
        return categories.computeIfAbsent(name, CategorySettings::new);
    }
}
