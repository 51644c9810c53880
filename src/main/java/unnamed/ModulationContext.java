package unnamed;

/**
 * A modulation context, as the timeline code reads it.
 */
public interface ModulationContext {
    Object getIndex();

    /** Where the context starts, in the time of its timeline. */
    double getStartOffset();
}
