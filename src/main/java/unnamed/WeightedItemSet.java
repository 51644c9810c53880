package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A set of items of a project, each wrapped as a layout item with a weight; items whose weight
 * is below the threshold are transient. The update policy says when the items are refreshed.
 */
public abstract class WeightedItemSet {
    private final Project project;
    private final double transientThreshold;
    private final UpdatePolicy updatePolicy;
    private final Map<Group, LayoutItem> items = new LinkedHashMap<>();

    protected WeightedItemSet(final Project project, final Collection items, final double transientThreshold,
            final UpdatePolicy updatePolicy) {
        this.project = project;
        this.transientThreshold = transientThreshold;
        this.updatePolicy = updatePolicy;
        for (final Object item : items) {
            add((Group) item);
        }
    }

    public Project getProject() {
        return project;
    }

    public UpdatePolicy getUpdatePolicy() {
        return updatePolicy;
    }

    public Set getItems() {
        return Collections.unmodifiableSet(items.keySet());
    }

    public void add(final Group item) {
        final LayoutItem wrapped = wrap(item);
        items.put(item, wrapped);
        attach(wrapped, project);
    }

    public void remove(final Group item) {
        items.remove(item);
    }

    /** Whether the item weighs too little to be kept. */
    public boolean isTransient(final Group item) {
        final LayoutItem wrapped = items.get(item);
        return wrapped != null && measure(wrapped) < transientThreshold;
    }

    public void refresh() {
        refreshAll();
    }

    protected abstract void attach(LayoutItem item, Context2 owner);

    protected abstract void refreshAll();

    protected abstract LayoutItem wrap(Group item);

    protected abstract double measure(LayoutItem item);
}
