package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A module whose ports are declared by its parameters, with a name shown to the user.
 */
public abstract class ConfigurableModule extends ModuleBase
{
  private final List ports = new ArrayList();
  private String displayName;
  private String name;

  protected ConfigurableModule()
  {
  }

  /** Declares the ports. */
  protected void registerPorts()
  {
    ports.clear();
    declareParams();
  }

  protected abstract void declareParams();

  protected void addPort(final Object port)
  {
    ports.add(port);
  }

  public List getPorts()
  {
    return ports;
  }

  /** Names the module after its class; subclasses also set the name shown. */
  public void setName()
  {
    name = getClass().getSimpleName();
  }

  public String getModuleName()
  {
    return name;
  }

  public String getDisplayName()
  {
    return displayName;
  }

  protected void setDisplayName(final String displayName)
  {
    this.displayName = displayName;
  }
}
