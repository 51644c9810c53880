package unnamed;

/**
 * A node of a device graph from which links start.
 */
public interface LinkSource {
}
