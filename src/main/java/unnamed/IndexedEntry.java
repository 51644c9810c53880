package unnamed;

/**
 * An entry known by its index.
 */
public interface IndexedEntry {

    int getIndex();
}
