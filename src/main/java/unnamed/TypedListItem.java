package unnamed;

/**
 * An item of a typed list.
 */
public abstract class TypedListItem extends FolderCopy implements unnamed.typed.SelectionEvent {

    protected TypedListItem() {
    }
}
