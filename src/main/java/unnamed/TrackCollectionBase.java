package unnamed;

import com.drarovan.ramona.core.ObjectSource;
import java.util.LinkedHashSet;
import com.drarovan.ramona.core.Group;
import java.util.Set;

/**
 * Base of collections that track objects of a project.
 */
public abstract class TrackCollectionBase extends Group {

    private final Set<TrackedObject> tracked = new LinkedHashSet<>();
    private final ChangeSupport listeners = new ChangeSupport();
    private TrackContext context;
    private Project project;

    protected void bind(TrackContext context, Project project) {
        this.context = context;
        this.project = project;
    }

    public TrackContext getContext() {
        return context;
    }

    public boolean isTracked(TrackedObject object) {
        return tracked.contains(object);
    }

    public void track(TrackedObject object) {
        tracked.add(object);
    }

    public void untrack(TrackedObject object) {
        tracked.remove(object);
    }

    /** Updates the items from the objects now tracked. */
    public void refresh() {
        onUpdate(0.0);
    }

    public void addListener(EventListener listener) {
        listeners.addListener(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.removeListener(listener);
    }

    protected void notifyChanged() {
        listeners.fireValueChanged(this, null, null);
    }

    /** Hook run when a tracked object was removed at the index; it is no longer tracked. */
    protected void onObjectRemoved(Group group, int index) {
        tracked.remove(group);
    }

    /** Hook run when the collection was cleared; nothing is tracked any more. */
    protected void onCleared() {
        tracked.clear();
    }

    protected abstract void onUpdate(double d);

    public abstract ModelContext getModelContext();

    public abstract ObjectSource getObjectSource();
}
