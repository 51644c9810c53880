package unnamed;

/**
 * A note bounds, as the timeline code reads it.
 */
public interface NoteBounds extends ModulatedParameter {
}
