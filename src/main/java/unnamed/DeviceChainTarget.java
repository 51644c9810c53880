package unnamed;

/**
 * The device chain of a device panel as a drop target: dropped devices go into the panel's
 * parameter set.
 */
public class DeviceChainTarget implements DropSource {
  private final ParamSet params;

  public DeviceChainTarget(ParamSet params) {
    this.params = params;
  }

  public ParamSet getParams() {
    return params;
  }

  @Override
  public boolean accepts(Object document) {
    return false;
  }

  @Override
  public boolean isDrop() {
    return true;
  }

  /** The first device panel, from the component up, that shows this chain's parameter set. */
  @Override
  public Component acceptsTarget(Component component) {
    for (Component c = component; c != null; c = c.getParent()) {
      if (c instanceof PluginDeviceBase && ((PluginDeviceBase) c).params == params) return c;
    }
    return null;
  }
}
