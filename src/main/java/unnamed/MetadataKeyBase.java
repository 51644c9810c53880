package unnamed;

/**
 * TODO
 */
public abstract class MetadataKeyBase {
}
