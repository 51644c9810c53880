package unnamed;

/**
 * An entry of the modulator browser list.
 */
public interface ModulatorEntry extends ResultItem, BrowserItem {

    String getName();

    /** The index of the entry's category, which orders the list before the name does. */
    int getCategoryIndex();
}
