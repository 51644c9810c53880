package unnamed;

/**
 * Owner of a clip collector; the collector writes the clips of the owner's slots.
 */
public interface ClipOwner {
}
