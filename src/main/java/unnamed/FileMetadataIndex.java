package unnamed;

/**
 * TODO
 */
public class FileMetadataIndex {
}
