package unnamed;

/**
 * An erase mode, as the timeline code reads it.
 */
public interface EraseMode {
    boolean isEnabled();
}
