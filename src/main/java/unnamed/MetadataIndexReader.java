package unnamed;

/**
 * Reads the metadata of an entry of a search index from the index's memory.
 */
public interface MetadataIndexReader extends IndexBlock, IndexHandler {
}
