/*
 * Tree visitor that walks every child and every relationship, since both filters return true, and
 * calls deserialize on each visited object with the root device.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.TreeVisitor;

import unnamed.RelationshipType;

class DeviceWalker implements TreeVisitor {
    final ChainDevice root;
    final DeviceChild parent;

    DeviceWalker(final DeviceChild parent, final ChainDevice root) {
        this.parent = parent;
        this.root = root;
    }

    public void visitDevice(final ModulatableDevice device) {
        device.deserialize(this.root);
    }

    @Override
    public boolean shouldWalkChild(final Group object) {
        return true;
    }

    @Override
    public boolean shouldWalkRelationship(final RelationshipType type, final Group child) {
        return true;
    }

    @Override
    public void visit(final ModelObject object) {
        // Each visited object is cast to ModulatableDevice, so a walk that reaches any other kind
        // of node throws ClassCastException.
        this.visitDevice((ModulatableDevice) object);
    }
}
