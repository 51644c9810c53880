package unnamed;

import com.drarovan.flt.document.core.iface.DeviceChain;

/**
 * A drum machine device: the chain that plays each key, its track and its container.
 */
public interface DrumMachineDevice {

    Track2 getTrack();

    ContainerRoot getContainerRoot();

    DeviceChain getChainForKey(int key);
}
