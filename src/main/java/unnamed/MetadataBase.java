package unnamed;

/**
 * Metadata that a browser shows for its current content.
 */
public interface MetadataBase {
}
