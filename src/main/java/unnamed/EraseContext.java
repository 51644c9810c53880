package unnamed;

/**
 * An erase context, as the timeline code reads it.
 */
public interface EraseContext {
}
