package unnamed;

/**
 * Brings something up to date with what it follows.
 */
public interface Synchronizer {
    void sync();
}
