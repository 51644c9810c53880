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
}
