package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;

import java.util.List;

/**
 * The device a remote controls panel or a device creator works on, with its remote control pages.
 */
public interface DeviceContext extends com.drarovan.ramona.core.Context2
{
  ChainDevice getDevice();

  List getPages();
}
