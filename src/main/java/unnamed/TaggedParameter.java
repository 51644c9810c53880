package unnamed;

/**
 * Marker interface joining tags to parameters.
 */
public interface TaggedParameter extends Tagged {
}
