/*
 * Presents one object under many core node interfaces by sending every view request to just two
 * methods. Each typed class accessor returns CoreObjectClass.INSTANCE through asRamonaObject. Each
 * typed view, and clone, returns asCoreObject, which passes this object to
 * CoreObjectClass.INSTANCE.copyOf. Changing either of those two methods therefore changes every
 * interface view at once.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractDelegatingObject
extends AbstractRefreshingTask
implements CoreObjectTypeAccess {
    protected AbstractDelegatingObject() {
    }

    /**
     * Empty and final, so subclasses cannot put setup here.
     */
    protected final void init() {
    }

    public CoreObject asCoreObject() {
        // Casts this to CoreObject, so the runtime object must be a CoreObject or a
        // ClassCastException is thrown. copyOf is called anew on each request and nothing is
        // cached here.
        return (CoreObject) CoreObjectClass.INSTANCE.copyOf((Context2) (CoreObject) this);
    }

    /**
     * Every class accessor below returns this same shared instance.
     */
    public CoreObjectClass asRamonaObject() {
        return CoreObjectClass.INSTANCE;
    }

    @Override
    public AbstractRefreshingTaskClass refreshingTaskClass() {
        return this.asRamonaObject();
    }

    @Override
    public AbstractRefreshingTask asRefreshingTask() {
        return this.asCoreObject();
    }

    @Override
    public Context2Class contextClass() {
        return this.asRamonaObject();
    }

    @Override
    public Context2 asContext() {
        return this.asCoreObject();
    }

    @Override
    public TaskNodeClass taskNodeClass() {
        return this.asRamonaObject();
    }

    @Override
    public TaskNode asTaskNode() {
        return this.asCoreObject();
    }

    @Override
    public RefreshableNodeClass refreshableNodeClass() {
        return this.asRamonaObject();
    }

    @Override
    public RefreshableNode asRefreshableNode() {
        return this.asCoreObject();
    }

    @Override
    public ScheduledNodeClass scheduledNodeClass() {
        return this.asRamonaObject();
    }

    @Override
    public ScheduledNode asScheduledNode() {
        return this.asCoreObject();
    }

    @Override
    public ProgressNodeClass progressNodeClass() {
        return this.asRamonaObject();
    }

    @Override
    public ProgressNode asProgressNode() {
        return this.asCoreObject();
    }

    @Override
    public CancellableNodeClass cancellableNodeClass() {
        return this.asRamonaObject();
    }

    @Override
    public CancellableNode asCancellableNode() {
        return this.asCoreObject();
    }

    @Override
    public OwnedNodeClass ownedNodeClass() {
        return this.asRamonaObject();
    }

    @Override
    public OwnedNode asOwnedNode() {
        return this.asCoreObject();
    }

    @Override
    public Group asGroup() {
        return this.asCoreObject();
    }

    @Override
    public GroupClass groupClass() {
        return this.asRamonaObject();
    }

    @Override
    public Object clone() {
        return this.asCoreObject();
    }
}
