package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the observer types: descriptors of nodes that watch the engine and expose what they
 * saw as ports. A subclass adds its ports in addPorts and handles its own parameter ids, passing
 * any other id on to this base, which keeps the value or listener on the node.
 */
public abstract class ObserverBase extends Device2<Object> {
    /** The ports of the observers, filled by each observer type's initialize. */
    protected static final List OBSERVER_PORTS = new ArrayList();

    protected ObserverBase(String name, int id) {
        super(name, id);
    }

    /** Adds the ports of this observer type to the list; the base has none of its own. */
    protected void addPorts(List ports) {
    }

    protected void registerPort(Object port, List ports) {
        if (!ports.contains(port))
            ports.add(port);
    }

    /** Whether the observer runs on the engine's realtime thread. */
    public abstract boolean isRealtime();

    /** A new node of this type, as the engine creates it. */
    protected abstract Group createNodeForEngine();

    /** Adds the listener of the parameter with the given id to the node. */
    public void setParameter(Context2 context, int parameterId, EventListener listener) {
        listen(context, parameterId, listener);
    }

    /** Removes the listener that setParameter added. */
    public void bindParameter(Context2 context, int parameterId, EventListener listener) {
        unlisten(context, parameterId, listener);
    }

    /** Keeps the value on the node without telling its listeners. */
    protected void setBooleanPropertyInternal(Context2 context, int propertyId, boolean value) {
        store(context, propertyId, Boolean.valueOf(value), false);
    }
}
