package unnamed;

/**
 * A time parameter, as the timeline code reads it.
 */
public interface TimeParameter {
}
