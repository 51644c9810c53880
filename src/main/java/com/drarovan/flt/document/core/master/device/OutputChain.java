package com.drarovan.flt.document.core.master.device;

import unnamed.BaseObject;
import unnamed.ChainSlot;
import unnamed.ConnectionGraph;
import unnamed.GraphPass;

/**
 * A device chain that processes one group of outputs of a plug-in.
 */
public class OutputChain extends BaseObject implements ChainSlot {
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

    /** The chain of devices the outputs go through: the one the chain carries, or null. */
    @Override
    public DeviceChain getDeviceChain() {
        return (DeviceChain) find(DeviceChain.class);
    }

    /** The first device of the chain, or null when the chain is empty. */
    @Override
    public Object getDevice() {
        final DeviceChain chain = getDeviceChain();
        return chain != null && chain.size() > 0 ? chain.getItemAt(0) : null;
    }

    /**
     * Puts the chain into the graph in the objects pass and, in the connections pass, feeds it
     * from input; the chain itself is the output it hands on.
     */
    @Override
    public BaseObject buildConnections(final ConnectionGraph graph, final Object input, final GraphPass pass) {
        if (pass.equals(GraphPass.OBJECTS)) {
            graph.addNode(this);
        }
        if (pass.equals(GraphPass.CONNECTIONS) && input != null) {
            graph.connect(input, this);
        }
        return this;
    }
}
