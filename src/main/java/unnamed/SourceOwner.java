package unnamed;

/**
 * Owner of the source visitor that writes the nodes of the owner's lane sources.
 */
public interface SourceOwner {
}
