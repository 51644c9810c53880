package unnamed;

/**
 * An item handle that wraps a model item (a note handle, for the note selection).
 */
public interface ItemWrapper {

    Object getItem();
}
