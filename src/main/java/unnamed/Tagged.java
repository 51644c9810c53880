package unnamed;

/**
 * Marker type; it declares nothing beyond what BaseTag provides.
 */
public interface Tagged extends BaseTag, TaggedBase {
}
