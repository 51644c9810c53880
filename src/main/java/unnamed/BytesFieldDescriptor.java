package unnamed;

/**
 * A field of a protocol message that holds raw bytes: its name, id, declaring descriptor and
 * flags.
 */
public class BytesFieldDescriptor
{
  private final String name;
  private final int id;
  private final Object declaringType;
  private final int flags;

  public BytesFieldDescriptor(final String name, final int id, final Object declaringType, final int flags)
  {
    this.name = name;
    this.id = id;
    this.declaringType = declaringType;
    this.flags = flags;
  }

  public int getId()
  {
    return id;
  }

  @Override
  public String toString()
  {
    return name + "#" + id + " (" + flags + ", " + declaringType + ")";
  }
}
