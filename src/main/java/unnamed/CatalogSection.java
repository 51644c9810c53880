package unnamed;

/**
 * Catalog section, as its callers use it.
 */
public class CatalogSection {
    private Object entries;
    private Object title;


    public Object getEntries() {
        return entries;
    }

    public Object getTitle() {
        return title;
    }
}
