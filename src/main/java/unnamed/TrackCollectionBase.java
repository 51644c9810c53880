package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of collections that track objects of a project.
 */
public abstract class TrackCollectionBase extends Group {

    protected void onObjectRemoved(Group group, int index) {
    }

    protected void onCleared() {
    }

    protected abstract void onUpdate(double d);

    public abstract ModelContext getModelContext();

    public abstract ObjectSource getObjectSource();
}
