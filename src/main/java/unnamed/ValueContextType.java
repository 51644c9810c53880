package unnamed;

/**
 * The type of an observable value's context: the value's changes are recorded and announced
 * under its key (the type's name, as Device2 gives it).
 */
public abstract class ValueContextType extends ItemType implements DocumentAccess {

    protected ValueContextType(final String name, final int id) {
        super(name, id);
    }
}
