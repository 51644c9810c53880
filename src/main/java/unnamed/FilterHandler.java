/*
 * Ties a handler to one filterable device, which it keeps and returns; instances come only from
 * create.
 */
package unnamed;

/**
 * Handles the filtering of a filterable device.
 */
public final class FilterHandler
{
  private final AbstractFilterableDevice device;

  private FilterHandler(final AbstractFilterableDevice device)
  {
    this.device = device;
  }

  public static FilterHandler create(final AbstractFilterableDevice device)
  {
    // Checked only with assertions enabled; otherwise a null device is kept as given.
    assert device != null;
    return new FilterHandler(device);
  }

  public AbstractFilterableDevice getDevice()
  {
    return device;
  }
}
