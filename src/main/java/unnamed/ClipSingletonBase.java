package unnamed;

/**
 * The clip selection singleton, built either on a singleton context or on a node context.
 */
public abstract class ClipSingletonBase extends SelectionKind {

    protected final Object context;

    protected ClipSingletonBase(SingletonContext context) {
        this.context = context;
    }

    protected ClipSingletonBase(NodeContext context) {
        this.context = context;
    }
}
