package unnamed;

/**
 * The panel of a device in a parallel nested device chain container: the instances that
 * DevicePanelWidgetType and LookupTableAtomDevicePanel describe. One shared prototype stands for
 * the kind; create() makes a new initialised panel.
 */
public class DevicePanelWidget extends ModuleBase2
{
  private static DevicePanelWidget prototype;

  public DevicePanelWidget()
  {
  }

  public static DevicePanelWidget create()
  {
    final DevicePanelWidget panel = new DevicePanelWidget();
    panel.initialize();
    return panel;
  }

  public static synchronized DevicePanelWidget getPrototype()
  {
    if (prototype == null) {
      prototype = create();
    }
    return prototype;
  }
}
