package unnamed;

import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * A device of a track's chain as the device panel shows it: the device, with one page of remote
 * controls in the document view that maps each of its parameters (each number it keeps), in order.
 */
public class ChainDeviceContext implements DeviceContext
{
  private final ChainDevice device;
  private final List pages = new ArrayList();

  public ChainDeviceContext(final ChainDevice device, final AbstractDocumentView view)
  {
    this.device = device;
    final ObservableList parameters = new ObservableList();
    for (final Group held : device.getAllAttached()) {
      if (held instanceof DecimalParameter) {
        parameters.add(held);
      }
    }
    pages.add(new RemoteControlsPage(view, new ControllerBank(parameters)));
  }

  @Override
  public ChainDevice getDevice()
  {
    return device;
  }

  /** The pages of remote controls; the list is live. */
  @Override
  public List getPages()
  {
    return pages;
  }
}
