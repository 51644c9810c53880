package unnamed;

/**
 * A modulation context, as the timeline code reads it.
 */
public interface ModulationContext {
    Object getIndex();

    Object getStartOffset();
}
