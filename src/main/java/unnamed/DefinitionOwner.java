package unnamed;

/**
 * Owner of an empty callback adapter.
 */
public interface DefinitionOwner {
}
