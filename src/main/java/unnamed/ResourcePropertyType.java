package unnamed;

/**
 * A property of a widget type that refers to a resource, an object of another type named by its
 * qualified name (such as "metadata.metadata"). The widget shows the resource without owning it,
 * so the target is stored as shared.
 */
public class ResourcePropertyType extends ObjectPropertyType
{
  public ResourcePropertyType(String name, int id, Object owner, String targetType, String key,
      boolean optional, int flags)
  {
    super(name, id, owner, targetType, StorageMode.SHARED, key, optional, flags);
  }
}
