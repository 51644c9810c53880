package unnamed;

/**
 * A selection kept as a singleton, built on the context the application hands it.
 */
public abstract class SingletonBase extends SelectionKind {

    protected final Object context;

    protected SingletonBase(SingletonContext context) {
        this.context = context;
    }

    protected SingletonBase(SfxHandle handle) {
        this.context = handle;
    }
}
