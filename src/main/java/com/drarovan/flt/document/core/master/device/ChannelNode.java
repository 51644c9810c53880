package com.drarovan.flt.document.core.master.device;

import unnamed.BaseObject;

/**
 * A nested chain seen as a channel: the devices it runs, inside the container that holds it.
 */
public abstract class ChannelNode extends BaseObject {

    /** The device chain the channel runs; it is the grid of the device that holds the channel. */
    public abstract NestedDeviceChainGrid getDeviceChain();

    /**
     * The container holding this channel, or null when it is not held.
     */
    public NestedDeviceChainContainerNode getContainer() {
        return (NestedDeviceChainContainerNode) findAncestor(NestedDeviceChainContainerNode.class);
    }
}
