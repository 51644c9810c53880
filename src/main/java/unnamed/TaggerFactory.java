package unnamed;

/**
 * Creates the taggers that derive search tags from metadata.
 */
public interface TaggerFactory {
}
