package unnamed;

/**
 * A boolean option that a type declares, such as whether a cell is double buffered or a test run
 * records its projects: its name and id, the type that declares it, its value (starting at its
 * default) and its flags. As a test option it is sent to test clients, and a test client sends it
 * to the runner when it connects.
 */
public class BooleanOption implements TestOption
{
  private final String name;
  private final int id;
  private final Object owner;
  private final boolean defaultValue;
  private final int flags;
  private volatile boolean value;

  public BooleanOption(String name, int id, Object owner, boolean defaultValue, int flags)
  {
    this.name = name;
    this.id = id;
    this.owner = owner;
    this.defaultValue = defaultValue;
    this.flags = flags;
    this.value = defaultValue;
  }

  @Override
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
  @Override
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
  public void apply(TestRunnerConnection client)
  {
    client.sendOption(name, getValue());
  }

  @Override
  public void write(com.drarovan.base.io.ByteOrderDataOutput out) throws java.io.IOException
  {
    out.write(name);
    out.write(getValue());
  }

  @Override
  public String toString()
  {
    return name + "=" + value;
  }
}
