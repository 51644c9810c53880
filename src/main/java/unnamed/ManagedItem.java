package unnamed;

/**
 * An item that is initialized once it is inserted into its list.
 */
public interface ManagedItem {

    void initialize();
}
