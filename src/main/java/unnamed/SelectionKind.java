package unnamed;

/**
 * A selection context: a named kind that key bindings and drag actions can be limited to. A kind
 * may refine a parent kind and says in which scope its selection is kept; without a scope of its
 * own it keeps its parent's. Selections held as singletons are kinds themselves, and drag actions
 * compare kinds by identity.
 */
public class SelectionKind {

    private final String name;
    private final SelectionKind parent;
    private final SelectionScope scope;

    public SelectionKind(String name, SelectionKind parent) {
        this(name, parent, null);
    }

    public SelectionKind(String name, SelectionKind parent, SelectionScope scope) {
        this.name = name;
        this.parent = parent;
        this.scope = scope;
    }

    /** For selections whose name comes from the key they declare. */
    protected SelectionKind() {
        this(null, null, null);
    }

    public String getName() {
        return name;
    }

    public SelectionKind getParent() {
        return parent;
    }

    public SelectionScope getScope() {
        return scope != null || parent == null ? scope : parent.getScope();
    }

    @Override
    public String toString() {
        return name != null ? name : super.toString();
    }
}
