package unnamed;

/**
 * Defines the values a setting takes, such as the steps of a grid.
 */
public interface ValueDefinition {
}
