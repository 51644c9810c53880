package unnamed;

/**
 * Sent to the listeners of display settings when the device chain they show has changed.
 */
public class VisibleDeviceChainChangedEvent extends ChangedEvent
{
  public VisibleDeviceChainChangedEvent(final DisplaySettings source)
  {
    super(source);
  }

  public DisplaySettings getSettings()
  {
    return (DisplaySettings) getSource();
  }
}
