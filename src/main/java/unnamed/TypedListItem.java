package unnamed;

/**
 * An item of a typed list.
 */
public abstract class TypedListItem extends FolderCopy {

    protected TypedListItem() {
    }
}
