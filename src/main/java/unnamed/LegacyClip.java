package unnamed;

/**
 * A clip of the old format.
 */
public interface LegacyClip {
}
