package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.path.ObjectPath;

import unnamed.Connectable;
import unnamed.PortBase;

/**
 * An output port of a grid module; inputs connect to it.
 */
public class OutputPort extends PortBase implements Connectable,
        com.drarovan.flt.document.core.iface.DocumentPart, unnamed.GraphNode {
    private final String key;

    public OutputPort(final String key) {
        super(key, 0);
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** True when the object is the port itself or one of its ancestors. */
    public boolean isInside(final Object container) {
        if (container == this) {
            return true;
        }
        for (Group g = getParent(); g != null; g = g.getParent()) {
            if (g == container) {
                return true;
            }
        }
        return false;
    }

    /** The nearest ancestor of the given class, starting with the port itself. */
    public Object findParent(final Class type) {
        return type.isInstance(this) ? this : findAncestor(type);
    }

    /** The path from the given ancestor down to this port. */
    public ObjectPath pathFrom(final Group ancestor) {
        return ObjectPath.between(ancestor, this);
    }

    /** Feeds the destination, an input port, from this output. */
    @Override
    public void connectTo(final Object destination) {
        if (destination instanceof InputPort) {
            ((InputPort) destination).connect(this);
        }
    }

    @Override
    public void disconnectFrom(final Object destination) {
        if (destination instanceof InputPort && ((InputPort) destination).getSource() == this) {
            ((InputPort) destination).connect(null);
        }
    }

    @Override
    public Class getObjectClass() {
        return OutputPort.class;
    }
}
