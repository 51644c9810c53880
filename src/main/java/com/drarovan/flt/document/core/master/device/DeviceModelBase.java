package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import java.util.List;

import unnamed.Project;

/**
 * The state of a device as a converter sees it (DeviceModel): its components, the project and
 * chain it sits in, and the objects below it.
 */
public abstract class DeviceModelBase extends Group implements DeviceModel {

    private final ComponentContainer components = new ComponentContainer();
    private int index;
    private Object key;

    protected DeviceModelBase() {
    }

    @Override
    public ComponentContainer getComponents() {
        return components;
    }

    @Override
    public Project getProject() {
        return findAncestor(Project.class);
    }

    /**
     * The object that holds this device, or null when it is not attached.
     */
    @Override
    public Group getOwner() {
        return getParent();
    }

    /**
     * The position of this device among the ones its owner holds under the same member.
     */
    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void attach(final Object key, final Group parent) {
        super.attach(key, parent);
        this.key = key;
        refresh();
    }

    /**
     * Whether the object given is this device or lies below it.
     */
    @Override
    public boolean contains(final Object object) {
        for (Object o = object; o instanceof Group; o = ((Group) o).getParent()) {
            if (o == this)
                return true;
        }
        return false;
    }

    /**
     * The first of this device's components of the given class, or null.
     */
    @Override
    public Object findByClass(final Class type) {
        for (final Object h : components.getHandles()) {
            if (type.isInstance(h))
                return h;
        }
        return null;
    }

    /**
     * Brings the position of this device up to date after its owner's devices changed.
     */
    @Override
    public void refresh() {
        final Group parent = getParent();
        final List<Group> held = parent == null ? null : parent.getAttached(key);
        index = held == null ? 0 : Math.max(0, held.indexOf(this));
    }
}
