package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

import unnamed.Project;

/**
 * A device as a converter sees it: its components, the project and chain it sits in, and the
 * objects below it. DeviceModelBase keeps this state for the devices of a chain.
 */
public interface DeviceModel extends Context2 {

    ComponentContainer getComponents();

    Project getProject();

    /**
     * The object that holds this device, or null when it is not attached.
     */
    Group getOwner();

    /**
     * The position of this device among the ones its owner holds under the same member.
     */
    int getIndex();

    boolean isAttached();

    /**
     * Whether the object given is this device or lies below it.
     */
    boolean contains(Object object);

    /**
     * The first of this device's components of the given class, or null.
     */
    Object findByClass(Class type);

    /**
     * Brings the position of this device up to date after its owner's devices changed.
     */
    void refresh();
}
