package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceChain;
import com.drarovan.flt.document.core.master.device.OutputFx;

/**
 * A slot of a device chain: the device it holds, the chain of devices inside it, and how it is
 * connected into the processing graph.
 */
public interface ChainSlot extends com.drarovan.ramona.core.Context2 {
    /** The device in the slot, or null when it is empty. */
    Object getDevice();

    DeviceChain getDeviceChain();

    /** Connects the slot's devices to the output in the graph and returns the slot's own output. */
    BaseObject buildConnections(ConnectionGraph graph, OutputFx output, GraphPass pass);
}
