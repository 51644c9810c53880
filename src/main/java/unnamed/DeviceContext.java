package unnamed;

import com.drarovan.flt.document.core.master.device.MasterDevice;

import java.util.List;

/**
 * The device a remote controls panel or a device creator works on, with its remote control pages.
 */
public interface DeviceContext
{
  MasterDevice getDevice();

  List getPages();
}
