package unnamed;

/**
 * A field that refers to an object of another type, named by its qualified type name; the
 * referenced object is held strongly.
 */
public class ReferenceFieldDescriptor extends FieldDescriptor
{
  public ReferenceFieldDescriptor(String name, int id, Object owner, String targetType, String key,
      boolean optional, int flags)
  {
    super(name, id, owner, targetType, StorageMode.STRONG, key, optional, flags);
  }
}
