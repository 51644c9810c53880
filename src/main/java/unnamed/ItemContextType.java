package unnamed;

/**
 * The type of a named item's context: a context type of the type ladder that is also the item's
 * ItemContext. Each concrete item names its own.
 */
public abstract class ItemContextType extends TextContext implements ItemContext {

    protected ItemContextType(final String name, final int id) {
        super(name, id);
    }
}
