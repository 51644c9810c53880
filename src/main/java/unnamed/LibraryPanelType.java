package unnamed;

/**
 * Descriptor of the panels of a library browser.
 */
public class LibraryPanelType extends CellWidget {
    protected LibraryPanelType(final String name, final int id) {
        super(name, id);
    }
}
