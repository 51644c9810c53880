package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * Class of the core objects: the one class that presents a delegating object under each of its
 * node roles, and makes the copies those roles hand out.
 */
public class CoreObjectClass extends GroupClass implements AbstractRefreshingTaskClass, Context2Class, TaskNodeClass,
        RefreshableNodeClass, ScheduledNodeClass, ProgressNodeClass, CancellableNodeClass, OwnedNodeClass {

    public static final CoreObjectClass INSTANCE = new CoreObjectClass("core_object", 1);

    protected CoreObjectClass(String name, int id) {
        super(name, id);
    }

    /**
     * A fresh copy of object, attached nowhere; an object that is not a group is its own copy.
     */
    public Object copyOf(Object object) {
        return object instanceof Group ? ((Group) object).copy(com.drarovan.ramona.core.CopyMode.DEEP) : object;
    }
}
