package com.drarovan.flt.document.core.master.device;

import unnamed.ChainSlot;

/**
 * A device chain that processes one group of outputs of a plug-in.
 */
public class OutputChain implements ChainSlot {
    private final OutputChannelLayout targetLayout;

    protected OutputChain(final OutputChannelLayout targetLayout) {
        this.targetLayout = targetLayout;
    }

    public static OutputChain create(final OutputChannelLayout targetLayout) {
        return new OutputChain(targetLayout);
    }

    /** The outputs the chain processes. */
    public OutputChannelLayout getTargetLayout() {
        return targetLayout;
    }
}
