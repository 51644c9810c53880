package unnamed;

/**
 * Type singleton of ModelObject: it answers an object seen as a ModelObject, and fails when the object is not one.
 */
public class ModelObjectType extends ComponentType implements ModelNodeType, StorableType, TrackableType, ShareableType
{
  public static final ModelObjectType INSTANCE = new ModelObjectType();

  private ModelObjectType()
  {
    super("model_object", 0);
  }

  public Class getInstanceClass()
  {
    return ModelObject.class;
  }

  public Object copy(Object object)
  {
    return ModelObject.class.cast(object);
  }
}
