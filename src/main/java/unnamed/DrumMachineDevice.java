package unnamed;

import com.drarovan.flt.document.core.master.device.DeviceChain;

/**
 * A drum machine device: the chain that plays each key, its track and its container.
 */
public interface DrumMachineDevice {

    Object getTrack();

    ContainerRoot getContainerRoot();

    DeviceChain getChainForKey(int key);
}
