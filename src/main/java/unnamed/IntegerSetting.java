package unnamed;

/**
 * An integer setting: a value that tells its listeners when it changes. A setting declared on a
 * type also has a name, an id, the type that declares it, a default and the range it is kept in.
 */
public class IntegerSetting extends IntegerValue implements ThresholdInput, SelectableSetting
{
  private final String name;
  private final int id;
  private final Object owner;
  private final int flags;
  private final int minimum;
  private final int maximum;
  private int value;

  public IntegerSetting(final int initialValue)
  {
    this(null, 0, null, initialValue, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
  }

  public IntegerSetting(final String name, final int id, final Object owner, final Integer defaultValue,
      final int flags, final int minimum, final int maximum)
  {
    super();
    this.name = name;
    this.id = id;
    this.owner = owner;
    this.flags = flags;
    this.minimum = minimum;
    this.maximum = maximum;
    this.value = defaultValue != null ? defaultValue : Math.max(minimum, Math.min(maximum, 0));
  }

  public String getName()
  {
    return name;
  }

  public int getId()
  {
    return id;
  }

  public Object getOwner()
  {
    return owner;
  }

  public int getFlags()
  {
    return flags;
  }

  public int getMinimum()
  {
    return minimum;
  }

  public int getMaximum()
  {
    return maximum;
  }

  public int getIntegerValue()
  {
    return value;
  }

  /** Keeps the value in range; fires only on a real change, passing the new value and the old. */
  public void setIntegerValue(final int newValue)
  {
    final int clamped = Math.max(minimum, Math.min(maximum, newValue));
    if (clamped != value) {
      final int old = value;
      value = clamped;
      fireValueChanged(this, value, old);
    }
  }

  @Override
  public void setValue(Object v)
  {
    setIntegerValue(((Number) v).intValue());
  }

  @Override
  public Integer getValue()
  {
    return Integer.valueOf(value);
  }

  /** The values a menu offers: each whole number of the range, in order, read as it is asked for. */
  @Override
  public java.util.List getOptions()
  {
    return new java.util.AbstractList<Integer>() {
      @Override
      public Integer get(final int index)
      {
        return Integer.valueOf(minimum + index);
      }

      @Override
      public int size()
      {
        return (int) Math.min(Integer.MAX_VALUE, (long) maximum - minimum + 1);
      }
    };
  }

  @Override
  public void select(final Object option)
  {
    setValue(option);
  }

  @Override
  public String toString()
  {
    return name != null ? name + "=" + value : String.valueOf(value);
  }
}
