package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The type descriptor of the named objects and device bases: it names the key of their type id,
 * and each object finds its concrete self through the single instance.
 */
public class TypeRegistry extends DetectorBase implements SchemaBase, RegistryBase
{
  /** Every type made so far, by its id; the first type made with an id keeps it. */
  private static final java.util.Map TYPES_BY_ID = new java.util.HashMap();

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

  /**
   * Notes a type under its id, so that records that name the type by id find it.
   */
  public static void register(final Track4 type)
  {
    synchronized (TYPES_BY_ID)
    {
      final Integer key = Integer.valueOf(type.getId());
      if (!TYPES_BY_ID.containsKey(key))
      {
        TYPES_BY_ID.put(key, type);
      }
    }
  }

  /**
   * The type made with the id given, or null when no such type was made.
   */
  public Object forId(final int typeId)
  {
    synchronized (TYPES_BY_ID)
    {
      return TYPES_BY_ID.get(Integer.valueOf(typeId));
    }
  }
}
