package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * What a device node answers about its surroundings: its mixer, transport, browser, clip
 * launcher, slot, chain, host, preset bank and device information. A device node is itself a
 * context, a slot node and a host node.
 */
public interface DeviceNodeInfo extends Context2, SlotNode, DeviceHostNode {

   MixerHandle getMixer();

   DeviceNode getParent();

   Device2 getTransport();

   Context2 getBrowser();

   ClipLauncherHandle getClipLauncher();

   SlotNode getSlot();

   DeviceChainHandle getDeviceChain();

   DeviceHostNode getDeviceHost();

   Group getPresetBank();

   Clip2 getDeviceInfo();
}
