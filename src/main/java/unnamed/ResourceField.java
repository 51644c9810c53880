package unnamed;

/**
 * A field of a resource type: a required field whose value, of the given kind, is stored in
 * the resource under the key.
 */
public class ResourceField extends FieldDescriptor
{
  public ResourceField(String name, int id, Object owner, FieldFlags kind, String key, int flags)
  {
    super(name, id, owner, kind, kind.getStorage(), key, false, flags);
  }
}
