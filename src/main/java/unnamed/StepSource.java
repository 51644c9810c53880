package unnamed;

/**
 * A step source, as the timeline code reads it.
 */
public interface StepSource {
}
