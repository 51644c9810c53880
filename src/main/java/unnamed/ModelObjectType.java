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

  /** A level under the model objects' type (the views' types are model object types). */
  protected ModelObjectType(String name, int id)
  {
    super(name, id);
  }

  /** ModelObject for the model objects' own type; the types under it (the views' types) answer their own class. */
  public Class getInstanceClass()
  {
    return getClass() == ModelObjectType.class ? ModelObject.class : super.getInstanceClass();
  }

}
