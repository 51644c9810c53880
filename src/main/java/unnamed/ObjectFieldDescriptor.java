package unnamed;

/** A field that holds an object of its own, stored under its name and never optional. */
public class ObjectFieldDescriptor extends FieldDescriptor
{
  public ObjectFieldDescriptor(String name, int id, Object owner, int flags)
  {
    super(name, id, owner, null, StorageMode.STRONG, name, false, flags);
  }
}
