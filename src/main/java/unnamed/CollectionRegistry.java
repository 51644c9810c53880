package unnamed;

/**
 * The collections of files known by name, as query filters look them up.
 */
public interface CollectionRegistry {

  /** The collection named name, or null. */
  FileCollection findByName(String name);
}
