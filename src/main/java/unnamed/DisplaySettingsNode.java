package unnamed;

/**
 * The display settings of a multi-out device chain, such as which chain is selected: the
 * instances that MultiOutDisplaySettings describes.
 */
public class DisplaySettingsNode extends DeviceSelectionBase
{
  public DisplaySettingsNode()
  {
  }

  public static DisplaySettingsNode create()
  {
    return new DisplaySettingsNode();
  }
}
