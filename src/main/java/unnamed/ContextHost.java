package unnamed;

/**
 * Descriptor of the objects that hold one value atom: it resolves an object to its core and names
 * the relationship the atom is held under.
 */
public class ContextHost extends TextContext implements ParameterScope, ContextScope {

    public static final ContextHost INSTANCE = new ContextHost();

    private AtomObserver atomObserver;

    private ContextHost() {
        super("context_host", 0);
    }

    protected ContextHost(final String name, final int id) {
        super(name, id);
    }

    /** The relationship under which a holder keeps its value atom, created on first use. */
    public AtomObserver getAtomObserver() {
        if (atomObserver == null) {
            atomObserver = new AtomObserver("value", 1, this, null, new Object[0], false);
            atomObserver.setValue("not_engine", Boolean.TRUE);
        }
        return atomObserver;
    }
}
