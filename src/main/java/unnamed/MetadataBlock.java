package unnamed;

/**
 * The metadata block of an entry of a search index.
 */
public interface MetadataBlock extends IndexBlock {
}
