package unnamed;

/**
 * A move context, as the timeline code reads it.
 */
public interface MoveContext {
}
