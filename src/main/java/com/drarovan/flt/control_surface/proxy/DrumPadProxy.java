/*
 * Exposes one drum pad by delegating channel behaviour to a device layer proxy for its lane, while
 * keeping its own proxy for the pad's chain and an insertion point. Connecting points the chain
 * proxy at the node's chain and starts the node indicating if the flag is set. Disconnecting stops
 * indication first and then clears the chain proxy. setIndicating starts or stops indication on
 * the current node only when the flag actually changes.
 */
package com.drarovan.flt.control_surface.proxy;

import com.drarovan.extension.controller.api.DrumPad;
import com.drarovan.extension.controller.api.InsertionPoint;

import unnamed.Assertions3;
import unnamed.DrumPadNode;
import unnamed.PadInsertionPoint;

public class DrumPadProxy extends DelegatingChannelProxy<DrumPadNode, ObjectValueProxy> implements DrumPad {
    public DrumPadProxy(ControlSurfaceObject parent, String key, int lane, int numSends, boolean isIndicating) {
        super(parent, new DeviceLayerProxy(parent, key, lane, numSends));
        mInsertionPoint = new PadInsertionPoint(this);
        mIsIndicating = isIndicating;
        mDrumPadChainProxy = new ObjectValueProxy(this, this.getDelegateProxy());
    }

    @Override
    public Class getTargetType() {
        return DrumPadNode.class;
    }

    @Override
    protected void connectToTarget(DrumPadNode target) {
        mDrumPadChainProxy.setTarget(target.getChain());
        if (mIsIndicating) {
            target.startIndicating();
        }
    }

    @Override
    protected void disconnectFromTarget(DrumPadNode target) {
        if (mIsIndicating) {
            target.stopIndicating();
        }
        mDrumPadChainProxy.clearTarget();
    }

    public void setIndicating(final boolean isIndicating) {
        assert Assertions3.check(isDocumentThread());
        // Repeated calls with the same value do nothing; with no connected node only the flag
        // changes, and connectToTarget applies it on the next connect.
        if (mIsIndicating != isIndicating) {
            final DrumPadNode node = getTarget();
            if (node != null) {
                if (isIndicating) {
                    node.startIndicating();
                } else {
                    node.stopIndicating();
                }
            }

            mIsIndicating = isIndicating;
        }
    }

    public InsertionPoint insertionPoint() {
        return mInsertionPoint;
    }

    private final ObjectValueProxy mDrumPadChainProxy;
    private final PadInsertionPoint mInsertionPoint;
    private boolean mIsIndicating;
}
