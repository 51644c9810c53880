package unnamed;

/**
 * A toggle parameter, as the timeline code reads it.
 */
public interface ToggleParameter {
}
