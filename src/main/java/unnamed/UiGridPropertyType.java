package unnamed;

/**
 * A reference property of a widget type that names the type it refers to by its qualified name,
 * such as "float_core.channel".
 */
public class UiGridPropertyType extends PropertyHandle
{
  public UiGridPropertyType(String name, int id, Object owner, String targetType, String key,
      boolean optional, int flags)
  {
    super(name, id, owner, targetType, StorageMode.STRONG, key, optional, flags);
  }

  /** A reference property whose target type is given as a name or as the type itself. */
  protected UiGridPropertyType(String name, int id, Object owner, Object targetType, StorageMode storageMode,
      String key, boolean optional, int flags)
  {
    super(name, id, owner, targetType, storageMode, key, optional, flags);
  }
}
