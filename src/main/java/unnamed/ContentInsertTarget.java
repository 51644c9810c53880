package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.HashMap;
import java.util.Map;

/**
 * A place that browser content (devices, presets, plug-ins) is inserted into: the object it
 * belongs to, the kinds of content it takes, the text searched for it and the action that
 * inserts there. Two targets are equal when the subclass says they are the same place.
 */
public abstract class ContentInsertTarget implements InsertTarget {
    private final Map extensions = new HashMap();
    private DeviceInsertAction action;
    private String searchText;
    private boolean finished;

    protected ContentInsertTarget() {
    }

    protected abstract boolean isEqualTo(InsertTarget other);

    public abstract ContentKind[] getSupportedTypes();

    public abstract String getKindName();

    /** The editor opened for the target by default, or null. */
    public abstract Listenable getDefaultEditor();

    public abstract Context2 getTargetObject();

    /** Inserts what the search text names into the target. */
    public abstract void applyNameToTarget(InsertRequest request);

    /** The library folder the browser starts in for the target. */
    public abstract LibraryLocation getPortRoot();

    /** The action that inserts into the target. */
    public abstract DeviceInsertAction getCategory();

    /** A target takes inserts until it is finished. */
    public boolean isEnabled() {
        return !finished;
    }

    /** Prepares a query of the browser for the target; the base leaves it as it is. */
    protected void configure(final BrowserQuery query) {
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(final String searchText) {
        this.searchText = searchText;
    }

    /** Ends the insertion into the target. */
    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public Group getGroup() {
        final Object target = getTargetObject();
        return target instanceof Group ? (Group) target : null;
    }

    /** A browser target inserts through its action and opens no session in the group. */
    @Override
    public Session resolve(final Group group) {
        return null;
    }

    @Override
    public DeviceInsertAction getAction() {
        return action;
    }

    @Override
    public void setAction(final DeviceInsertAction action) {
        this.action = action;
    }

    @Override
    public Object getExtension(final Class type) {
        return extensions.get(type);
    }

    /** Gives the target an extension, found by its class. */
    public void putExtension(final Class type, final Object extension) {
        extensions.put(type, extension);
    }

    @Override
    public boolean equals(final Object other) {
        return other != null && other.getClass() == getClass() && isEqualTo((InsertTarget) other);
    }

    @Override
    public int hashCode() {
        final Object target = getTargetObject();
        return target != null ? target.hashCode() : 0;
    }
}
