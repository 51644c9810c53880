package unnamed;

/**
 * Describes a matrix-valued setting of the atoms: name, id, declaring type and flags.
 */
public class MatrixSetting
{
  private final String name;
  private final int id;
  private final Object declaringType;
  private final int flags;

  public MatrixSetting(final String name, final int id, final Object declaringType, final int flags)
  {
    this.name = name;
    this.id = id;
    this.declaringType = declaringType;
    this.flags = flags;
  }

  @Override
  public String toString()
  {
    return name + "#" + id + " (" + flags + ", " + declaringType + ")";
  }
}
