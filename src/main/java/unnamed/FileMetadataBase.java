package unnamed;

/**
 * Metadata read from a file.
 */
public interface FileMetadataBase extends Metadata {
}
