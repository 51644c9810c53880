package unnamed;

/**
 * The type of the items of the core model.
 */
public class CoreItemType extends CellWidget implements CoreType {

    public static final CoreItemType DEFAULT = new CoreItemType("core_item", 0);

    protected CoreItemType(final String name, final int id) {
        super(name, id);
    }
}
