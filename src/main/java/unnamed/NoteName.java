package unnamed;

/**
 * The name of a key or key range of an instrument, as a device reports it.
 */
public class NoteName
{
  private final String label;
  private final int lowKey;
  private final int highKey;

  public NoteName(final String label, final int lowKey, final int highKey)
  {
    this.label = label;
    this.lowKey = lowKey;
    this.highKey = highKey;
  }

  public String getLabel()
  {
    return label;
  }

  public int getLowKey()
  {
    return lowKey;
  }

  public int getHighKey()
  {
    return highKey;
  }

  /** The key range the name covers: the name itself, compared by keys only. */
  public NoteName getRange()
  {
    return this;
  }

  /** True when the other name covers the same keys. */
  public boolean matches(final NoteName other)
  {
    return other != null && other.lowKey == lowKey && other.highKey == highKey;
  }

  public boolean isEmpty()
  {
    return label == null || label.isEmpty();
  }
}
