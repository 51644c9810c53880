package unnamed;

/**
 * The context menu of an object of the model: the object it was opened for, and the items every
 * such menu offers after those of its subclass.
 */
public abstract class ObjectContextMenu {

    protected final Object target;

    protected ObjectContextMenu(final Object target) {
        this.target = target;
    }

    /** Adds the items for the object; the base menu adds none of its own. */
    public void populateMenu(final MenuBuilder menu, final Component mousePosition) {
    }
}
