package unnamed;

import com.drarovan.flt.document.core.master.device.MultiNestedDeviceChainNode;

/**
 * The pads of a drum machine: one nested chain per pad.
 */
public abstract class DrumPadsNode extends MultiNestedDeviceChainNode {
}
