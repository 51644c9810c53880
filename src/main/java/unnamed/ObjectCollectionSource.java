package unnamed;

/**
 * Collection source marker type for object collections.
 */
public interface ObjectCollectionSource extends CollectionSource {}
