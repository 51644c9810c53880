package unnamed;

/**
 * The descriptor of string value objects: the member through which their label is reported.
 */
public final class StringValueKind extends Device2 implements ModelObjectKind
{
  public static final StringValueKind INSTANCE = new StringValueKind();

  private StringValueKind()
  {
    super("string_value", 0);
  }

  private final MemberId labelAttribute = new MemberId("label");

  public MemberId getLabelAttribute()
  {
    return labelAttribute;
  }
}
