package unnamed;

/**
 * A property of a widget type that holds an object of another type, named by its qualified name
 * (such as "float_core.send_group") or given as the type itself.
 */
public class ObjectPropertyType extends UiGridPropertyType
{
  public ObjectPropertyType(String name, int id, Object owner, String targetType, String key,
      boolean optional, int flags)
  {
    super(name, id, owner, targetType, StorageMode.STRONG, key, optional, flags);
  }

  public ObjectPropertyType(String name, int id, Object owner, Object targetType, StorageMode storageMode,
      String key, boolean optional, int flags)
  {
    super(name, id, owner, targetType, storageMode, key, optional, flags);
  }
}
