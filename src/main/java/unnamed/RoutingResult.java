/*
 * Keeps the context, project and enabled flag it was built with, plus the routable items last
 * handed to update and a flag that says whether a change has come in since. Each of the three
 * change callbacks only marks the result stale and does not re-route anything itself. update
 * copies the items and clears the flag, so readers check isStale to see when a fresh update is
 * due.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The result of routing rules for a context in a project.
 */
public class RoutingResult implements RoutingResultBase, RoutingPlan, RoutingOutcome {

    private final RoutingContext context;
    private final Project project;
    private final boolean enabled;
    /**
     * Starts as an empty list, so getItems returns an empty list rather than null before the first
     * update.
     */
    private List items = new ArrayList();
    private boolean stale;

    protected RoutingResult(final RoutingContext context, final Project project, final boolean enabled) {
        this.context = context;
        this.project = project;
        this.enabled = enabled;
    }

    public static RoutingResult create(final RoutingContext context, final Project project, final boolean enabled) {
        return new RoutingResult(context, project, enabled);
    }

    public RoutingContext getContext() {
        return context;
    }

    public Project getProject() {
        return project;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The items routed, as last updated. */
    public List getItems() {
        return items;
    }

    /** Whether a change was seen since the items were last updated. */
    public boolean isStale() {
        return stale;
    }

    @Override
    public void onValueChanged(final ChangeEvent event, final Group object, final Object value) {
        stale = true;
    }

    @Override
    public void onAtomChanged(final Group object, final AtomObserver atom, final Group old) {
        stale = true;
    }

    @Override
    public void onAtomRemoved(final Group object, final AtomObserver atom, final Group old) {
        stale = true;
    }

    @Override
    public void update(final Collection items) {
        // The items are copied, so later changes to the caller's collection do not reach this
        // result; a null collection throws here.
        this.items = new ArrayList(items);
        stale = false;
    }
}
