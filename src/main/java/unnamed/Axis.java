package unnamed;

/**
 * An axis, as the timeline code reads it.
 */
public interface Axis extends CrossingSource {
}
