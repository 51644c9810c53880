package unnamed;

/**
 * A selection wrapped around the owner it is built on.
 */
public abstract class WrapperBase extends SelectionKind {

    protected final WrapperOwner owner;

    protected WrapperBase() {
        this(null);
    }

    protected WrapperBase(WrapperOwner owner) {
        this.owner = owner;
    }
}
