package unnamed;

/**
 * Extension entry, as its callers use it.
 */
public class ExtensionEntry {
    private Object id;


    public Object getId() {
        return id;
    }
}
