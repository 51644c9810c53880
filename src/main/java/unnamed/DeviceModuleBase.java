package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Base of the device modules: a device with input and output ports and a port layout. A module
 * is initialised, gets its ports from addPorts, and is then completed.
 */
public abstract class DeviceModuleBase extends Group
{
  private final List<Object> inputs = new ArrayList<>();
  private final List<Object> outputs = new ArrayList<>();
  private PortLayout portLayout;
  private boolean initialized;
  private boolean complete;

  protected DeviceModuleBase()
  {
  }

  protected void initDevice()
  {
    inputs.clear();
    outputs.clear();
    initialized = true;
  }

  /** Adds the module's ports and makes its port layout. */
  protected void buildDevicePorts()
  {
    assert initialized;
    addPorts();
    portLayout = createPortLayout();
  }

  protected abstract void addPorts();

  protected abstract PortLayout createPortLayout();

  protected void addInput(final Object port)
  {
    inputs.add(port);
  }

  protected void addOutput(final Object port)
  {
    outputs.add(port);
  }

  /** What the module can do. */
  public abstract EnumSet getCapabilities();

  public void complete()
  {
    assert initialized && portLayout != null;
    complete = true;
  }

  /** A description of the module: its class, its ports and whether it is complete. */
  public String describe()
  {
    return getClass().getSimpleName() + " in=" + inputs + " out=" + outputs + (complete ? "" : " (incomplete)");
  }
}
