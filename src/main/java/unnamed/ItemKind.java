package unnamed;

/**
 * Descriptor of a kind of item: ITEM is the kind every item has, LIST the kind of lists of items.
 */
public class ItemKind extends ItemType {

    public static final ItemKind ITEM = new ItemKind("item", 0);
    public static final ItemKind LIST = new ItemKind("list", 1);

    protected ItemKind(final String name, final int id) {
        super(name, id);
    }
}
