package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceChain;

/**
 * A slot of a device chain: the device it holds, the chain of devices inside it, and how it is
 * connected into the processing graph.
 */
public interface ChainSlot extends com.drarovan.ramona.core.Context2 {
    /** The device in the slot, or null when it is empty. */
    Object getDevice();

    DeviceChain getDeviceChain();

    /** Connects the slot's devices in the graph, fed by input (a device or an output effect), and returns the slot's own output. */
    BaseObject buildConnections(ConnectionGraph graph, Object input, GraphPass pass);
}
