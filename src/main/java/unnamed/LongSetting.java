package unnamed;

/**
 * Describes a long property of a model type: name, id, declaring type, default (null for none),
 * flags and the inclusive range its values must lie in.
 */
public class LongSetting
{
  private final String name;
  private final int id;
  private final Object declaringType;
  private final Long defaultValue;
  private final int flags;
  private final long min;
  private final long max;

  public LongSetting(final String name, final int id, final Object declaringType, final Long defaultValue,
      final int flags, final long min, final long max)
  {
    assert min <= max;
    assert defaultValue == null || (defaultValue >= min && defaultValue <= max);
    this.name = name;
    this.id = id;
    this.declaringType = declaringType;
    this.defaultValue = defaultValue;
    this.flags = flags;
    this.min = min;
    this.max = max;
  }

  @Override
  public String toString()
  {
    return name + "#" + id + " [" + min + ", " + max + "]" + (defaultValue == null ? "" : " = " + defaultValue)
        + " (" + flags + ", " + declaringType + ")";
  }
}
