package unnamed;

/**
 * An object saved with its document; it names its descriptor and returns itself in that role.
 */
public interface PersistentObject
{
  PersistentObjectClass getPersistentObjectClass();

  PersistentObject toPersistentObject();
}
