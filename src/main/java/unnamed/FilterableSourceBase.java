package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base of the library sources whose content is filtered: it keeps the project manager it is
 * attached to, the content options linked to it, whether it is active or bypassed, and the filter
 * it applied last.
 */
public abstract class FilterableSourceBase
{
    private ProjectManager manager;
    private final Set<ContentOption> linkedItems = new LinkedHashSet<>();
    protected boolean bypassed;
    private boolean active;
    private FilterHandler handler;
    private FilterState state;
    private FilterExpression appliedFilter;

    protected FilterableSourceBase() {
    }

    protected void attach(final ProjectManager projectManager) {
        this.manager = projectManager;
    }

    public ProjectManager getManager() {
        return manager;
    }

    protected abstract FilterHandler createHandler();

    protected abstract FilterState createState();

    /** Makes the handler and the state anew, for the manager now attached. */
    protected void refreshState() {
        handler = createHandler();
        state = createState();
    }

    public FilterHandler getHandler() {
        return handler;
    }

    public FilterState getState() {
        return state;
    }

    /**
     * Takes over the linked content options of another filterable source and, with state, also
     * whether it is active and bypassed.
     */
    public void copyFrom(final DeviceSource deviceSource, final boolean state) {
        if (!(deviceSource instanceof FilterableSourceBase))
            return;
        final FilterableSourceBase other = (FilterableSourceBase) deviceSource;
        linkedItems.clear();
        linkedItems.addAll(other.linkedItems);
        if (state) {
            active = other.active;
            bypassed = other.bypassed;
        }
    }

    /** The expression the content is filtered by: with no option linked, every item matches. */
    public FilterExpression getFilterExpression() {
        return TrueTerm.trueTerm();
    }

    /** The content options linked to this source. */
    public Set<ContentOption> getLinkedItems() {
        return linkedItems;
    }

    protected void setActive(final boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    /** Applies the current filter expression; the source shows what it lets through. */
    protected void applyFilter() {
        appliedFilter = getFilterExpression();
    }

    public FilterExpression getAppliedFilter() {
        return appliedFilter;
    }
}
