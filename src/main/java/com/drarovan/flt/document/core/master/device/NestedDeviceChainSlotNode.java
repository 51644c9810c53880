package com.drarovan.flt.document.core.master.device;

/**
 * A slot of a device that holds one nested chain, which may be empty.
 */
public class NestedDeviceChainSlotNode extends NestedDeviceChainContainerNode {

    private ChannelNode chain;

    /**
     * The chain in the slot, or null when the slot is empty.
     */
    public ChannelNode getChain() {
        return chain;
    }

    /** Same as {@link #getChain}. */
    public ChannelNode getNode() {
        return getChain();
    }

    public void setChain(ChannelNode chain) {
        this.chain = chain;
    }
}
