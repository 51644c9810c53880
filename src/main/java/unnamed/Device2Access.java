package unnamed;

/**
 * The accessors that master.device.AbstractDevice2 answers besides being a device container:
 * itself, or the object it stands for, at each level of its chain.
 */
public interface Device2Access extends DeviceContainer, HostDevice {

  // The accessors AbstractDevice2 answers: itself, or the object it stands for, at each level of its chain.
  com.drarovan.flt.document.core.master.device.NestedDeviceChainContainerType getContainerType();

  com.drarovan.flt.document.core.master.device.DeviceChainItem getChainItem();

  unnamed.Device2 getDevice();

  com.drarovan.ramona.core.Context2 getContextNode();

  com.drarovan.flt.document.core.master.device.StateParameter getState();

  unnamed.PathNode getPathNode();

  com.drarovan.ramona.core.Group getGroup();

  unnamed.Clip2 getClipContext();
}
