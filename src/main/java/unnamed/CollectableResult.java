package unnamed;

/**
 * A search result that can be put in the user's collections.
 */
public interface CollectableResult {
  boolean isInCollection(ResultCollection collection);

  void addToCollection(ResultCollection collection);

  void removeFromCollection(ResultCollection collection);
}
