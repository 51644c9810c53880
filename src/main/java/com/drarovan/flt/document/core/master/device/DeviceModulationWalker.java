/*
 * Walks a document group, visiting every child and following every relationship, and prunes each
 * visited device's modulation mappings against the chain device held in target. Each visited
 * object must be a ModulatableDevice.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ObjectWalker;

import unnamed.AtomObserver;

class DeviceModulationWalker implements ObjectWalker {

    final ChainDevice target;
    final ParameterSlot parent;

    DeviceModulationWalker(final ParameterSlot parent, final ChainDevice target) {
        this.parent = parent;
        this.target = target;
    }

    public void applyTo(final ModulatableDevice dev) {
        dev.removeModulationsFor(target);
    }

    @Override
    public boolean shouldWalkChild(final Group dr) {
        return true;
    }

    @Override
    public boolean shouldWalkRelationship(final AtomObserver relationship, final Group newOwner) {
        return true;
    }

    @Override
    public void visit(final Context2 object) {
        // The cast throws ClassCastException for any other kind of object, so the walk must only
        // reach modulatable devices.
        applyTo((ModulatableDevice) object);
    }

}
