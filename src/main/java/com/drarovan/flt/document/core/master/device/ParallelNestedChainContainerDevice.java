package com.drarovan.flt.document.core.master.device;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChainSession;
import unnamed.ClipEditTarget;

/**
 * A device whose nested chains all process the same input side by side: the parallel nested
 * chain container that its preset creates. Chains added or removed are attached to it, or
 * detached, when the changes are flushed.
 */
public class ParallelNestedChainContainerDevice extends ParallelNestedDeviceChainContainerNode {

    /** The key the container holds its attached chains under. */
    private static final String CHAINS_KEY = "chains";

    /** The chains added or removed since the last flush, in the order of the changes. */
    private final List<ChannelNode> pendingChains = new ArrayList<>();

    /** A parallel container takes any number of chains. */
    @Override
    public int getChainLimit() {
        return Integer.MAX_VALUE;
    }

    /** The session of the edit target the container lies in, whose selection its editors follow; null outside one. */
    @Override
    public ChainSession getSession() {
        final ClipEditTarget target = findAncestor(ClipEditTarget.class);
        return target != null ? target.getSession() : null;
    }

    @Override
    public boolean addChain(final ChannelNode chain, final int index) {
        final boolean added = super.addChain(chain, index);
        if (added) {
            pendingChains.add(chain);
        }
        return added;
    }

    @Override
    public void removeChain(final ChannelNode chain) {
        super.removeChain(chain);
        pendingChains.add(chain);
    }

    /**
     * Applies the chain changes made since the last flush: a chain the container now holds is
     * attached to it, one it no longer holds is detached from it.
     */
    @Override
    public void flush() {
        for (final ChannelNode chain : pendingChains) {
            if (holdsChain(chain)) {
                if (chain.getParent() != this) {
                    chain.attach(CHAINS_KEY, this);
                }
            } else if (chain.getParent() == this) {
                chain.attach(null, null);
            }
        }
        pendingChains.clear();
    }

    private boolean holdsChain(final ChannelNode chain) {
        for (int i = 0; i < countChains(); i++) {
            if (chainAt(i) == chain) {
                return true;
            }
        }
        return false;
    }
}
