package unnamed;

/**
 * Reads an entry of a search index of presets.
 */
public interface IndexReader extends MetadataIndexReader {
}
