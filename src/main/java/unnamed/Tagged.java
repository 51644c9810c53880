package unnamed;

/**
 * Marker type; it declares nothing beyond what TaggedBase provides.
 */
public interface Tagged extends TaggedBase {
}
