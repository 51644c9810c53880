/*
 * Ties a filter state to one filterable device; the private constructor leaves "of" as the only
 * way to build one.
 */
package unnamed;

/**
 * The filter state of a filterable device.
 */
public final class FilterState
{
  private final AbstractFilterableDevice device;

  private FilterState(final AbstractFilterableDevice device)
  {
    this.device = device;
  }

  public static FilterState of(final AbstractFilterableDevice device)
  {
    // Checked only when assertions are enabled.
    assert device != null;
    return new FilterState(device);
  }

  public AbstractFilterableDevice getDevice()
  {
    return device;
  }
}
