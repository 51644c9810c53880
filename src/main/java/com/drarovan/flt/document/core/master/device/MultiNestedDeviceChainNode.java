package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChainSession;


/**
 * A part of a device that holds several nested chains, up to a limit, such as layers or pads.
 */
public abstract class MultiNestedDeviceChainNode extends NestedDeviceChainContainerNode {

    private final List<ChannelNode> chains = new ArrayList<>();

    /** The most chains the container can hold. */
    public abstract int getChainLimit();

    /** The session the chains' routing is edited in. */
    public abstract ChainSession getSession();

    public int countChains() {
        return chains.size();
    }

    public ChannelNode chainAt(int index) {
        return chains.get(index);
    }

    /**
     * Adds the chain at the index; false when the container is full.
     */
    public boolean addChain(ChannelNode chain, int index) {
        if (chains.size() >= getChainLimit()) {
            return false;
        }
        chains.add(index, chain);
        return true;
    }

    public void removeChain(ChannelNode chain) {
        chains.remove(chain);
    }
}
