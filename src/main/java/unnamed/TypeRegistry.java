package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The type descriptor of the named objects and device bases: it names the key of their type id,
 * and each object finds its concrete self through the single instance.
 */
public class TypeRegistry extends DetectorBase
{
  public static final TypeRegistry INSTANCE = new TypeRegistry();
  public static final TypeRegistry registry = INSTANCE;

  private TypeRegistry()
  {
    super("type_registry", 0);
  }

  /**
   * The object given, as an instance of this type.
   */
  public Object wrap(final Context2 object)
  {
    return asInstance(object);
  }

  public Object cast(final Context2 object)
  {
    return asInstance(object);
  }

  /**
   * The key of the type id property, as paths and change records name it.
   */
  public Object getTypeId()
  {
    return "type_id";
  }
}
