package unnamed;

/**
 * An erase context, as the timeline code reads it: the erase mode a range erase runs in.
 */
public interface EraseContext extends EraseMode {
}
