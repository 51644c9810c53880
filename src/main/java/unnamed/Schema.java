package unnamed;

/**
 * The schema a document is written in: the version of its layout.
 */
public final class Schema
{
  private static final Schema DEFAULT = new Schema(1);

  private final int version;

  private Schema(final int version)
  {
    this.version = version;
  }

  public static Schema defaultSchema()
  {
    return DEFAULT;
  }

  public int getVersion()
  {
    return version;
  }
}
