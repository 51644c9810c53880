package unnamed;

/**
 * The keys of a browser list's items, all below one root key.
 */
public class ItemTree {
    private final ItemKey rootKey = ItemKey.root();

    public ItemKey getRootKey() {
        return rootKey;
    }
}
