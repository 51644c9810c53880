package unnamed;

/**
 * Type singleton of InvariantObject: it answers an object seen as a InvariantObject, and fails when the object is not one.
 */
public class InvariantObjectDescriptor
{
  public static final InvariantObjectDescriptor INSTANCE = new InvariantObjectDescriptor();

  private InvariantObjectDescriptor()
  {
  }

  public Class getInstanceClass()
  {
    return InvariantObject.class;
  }

  public Object resolve(Object object)
  {
    return InvariantObject.class.cast(object);
  }
}
