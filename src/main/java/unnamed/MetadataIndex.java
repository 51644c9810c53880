package unnamed;

/**
 * TODO
 */
public class MetadataIndex {
}
