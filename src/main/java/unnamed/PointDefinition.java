package unnamed;

/**
 * A point definition, as the timeline code reads it.
 */
public interface PointDefinition {
}
