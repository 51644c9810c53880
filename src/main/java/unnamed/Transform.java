package unnamed;

/**
 * A transform, as the timeline code reads it.
 */
public interface Transform {
}
