package unnamed;

/**
 * A boolean option that a type declares, such as whether a cell is double buffered: its name and
 * id, the type that declares it, its value (starting at its default) and its flags.
 */
public class BooleanOption
{
  private final String name;
  private final int id;
  private final Object owner;
  private final boolean defaultValue;
  private final int flags;
  private boolean value;

  public BooleanOption(String name, int id, Object owner, boolean defaultValue, int flags)
  {
    this.name = name;
    this.id = id;
    this.owner = owner;
    this.defaultValue = defaultValue;
    this.flags = flags;
    this.value = defaultValue;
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

  public boolean getDefaultValue()
  {
    return defaultValue;
  }

  public int getFlags()
  {
    return flags;
  }

  public boolean getValue()
  {
    return value;
  }

  public void setValue(boolean value)
  {
    this.value = value;
  }

  /** Takes "true" or "false", in any case. */
  public void setFromString(String text) throws ValueParseException
  {
    if ("true".equalsIgnoreCase(text)) {
      setValue(true);
    } else if ("false".equalsIgnoreCase(text)) {
      setValue(false);
    } else {
      throw new ValueParseException(0, "Not a boolean: " + text);
    }
  }

  @Override
  public String toString()
  {
    return name + "=" + value;
  }
}
