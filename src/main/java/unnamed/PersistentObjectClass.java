package unnamed;

/**
 * The descriptor of objects that are saved with their document.
 */
public interface PersistentObjectClass
{
}
