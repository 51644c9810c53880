package unnamed;

/**
 * An entry of a browser list.
 */
public interface BrowserEntry {
    /** Whether the user may add the entry to the favorites. */
    boolean canBeFavorite();
}
