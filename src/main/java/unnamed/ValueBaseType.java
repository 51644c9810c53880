package unnamed;

/**
 * Descriptor of the bounded int values (ValueBase): the members their value and their count are
 * recorded and reported under.
 */
public final class ValueBaseType extends TextContext implements EfuContext, ValueInfo, TypeModel, TypeView
{
  public static final ValueBaseType INSTANCE = new ValueBaseType();

  private final MemberId info = new MemberId("value");
  private final MemberId countInfo = new MemberId("count");

  private ValueBaseType()
  {
    super("value_base", 0);
  }

  /** The handle of a value, which is the value itself. */
  public Object resolve(final Object object)
  {
    assert object != null;
    return object;
  }

  public MemberId getInfo()
  {
    return info;
  }

  public MemberId getCountInfo()
  {
    return countInfo;
  }
}
