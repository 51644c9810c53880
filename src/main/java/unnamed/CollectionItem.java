package unnamed;

/**
 * An item of a collection sink.
 */
public interface CollectionItem {
}
