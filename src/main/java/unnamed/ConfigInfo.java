package unnamed;

/**
 * The type of a configuration. It adds no members of its own.
 */
public interface ConfigInfo {
}
