package unnamed;

/**
 * Type singleton of InvariantObject (a decimal parameter widget type, as its accessors answer it): it answers an object seen as a InvariantObject, and fails when the object is not one.
 */
public class InvariantObjectDescriptor extends DecimalParameterWidget implements ModulatableWidgetDescriptor, ClipRendererDescriptor
{
  public static final InvariantObjectDescriptor INSTANCE = new InvariantObjectDescriptor();

  private InvariantObjectDescriptor()
  {
    super("invariant_object", 0);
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
