package unnamed;

/**
 * The type descriptor of the bounded parameters and named objects: it names the keys of their
 * value and id properties, and each object finds its concrete self through the single instance.
 */
public class ObjectFactory extends PeerLayout implements ModuleContext, FactoryContext
{
  public static final ObjectFactory INSTANCE = new ObjectFactory();
  public static final ObjectFactory instance = INSTANCE;

  private ObjectFactory()
  {
    super("object_factory", 0);
  }

  /**
   * A new object of the type, made for the project environment: a document type gives an empty
   * document model of the environment.
   */
  public static Object create(final ObjectType type, final ProjectManager environment)
  {
    assert Assert.check(environment != null);
    if (type == ObjectType.DOCUMENT) {
      return new DocumentModelImpl(environment);
    }
    throw new IllegalArgumentException("No object of type " + type.getName() + " is made for an environment");
  }

  /**
   * The object given, as an instance of this type.
   */
  public Object wrap(final Object object)
  {
    return asInstance(object);
  }

  /**
   * The key of the value property, as proxies and change notices name it.
   */
  public Object getProxyFactory()
  {
    return "value";
  }

  /**
   * The key of the id property, as references to the object name it.
   */
  public Object getIdSource()
  {
    return "id";
  }

  /**
   * The objects it wraps are of many classes, so no instance class is checked.
   */
  @Override
  protected Class instanceClass()
  {
    return null;
  }
}
