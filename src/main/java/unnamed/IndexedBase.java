package unnamed;

/**
 * An indexed base, as the timeline code reads it.
 */
public interface IndexedBase {
}
