package unnamed;

/**
 * Handles the metadata of an entry of a search index.
 */
public interface MetadataHandler extends IndexHandler {
}
