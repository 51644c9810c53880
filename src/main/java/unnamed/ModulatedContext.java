package unnamed;

/**
 * A modulated context, as the timeline code reads it.
 */
public interface ModulatedContext {
}
