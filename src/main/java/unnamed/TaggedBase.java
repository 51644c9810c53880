package unnamed;

/**
 * Marker type that Tagged extends; it declares no members.
 */
public interface TaggedBase {
}
