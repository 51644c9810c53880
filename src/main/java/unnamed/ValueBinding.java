package unnamed;

/**
 * Binds a value to a formula, evaluated in a named context on behalf of an owner, or to an owner
 * directly. A binding derives others of its kind for a new formula, context or owner.
 */
public class ValueBinding implements Listenable, ModulationContainer {

    private final Object formula;
    private final String contextName;
    private final Object owner;

    public ValueBinding(final ValueSource formula, final String contextName, final ValueSource owner) {
        this.formula = formula;
        this.contextName = contextName;
        this.owner = owner;
    }

    /** Binds the value to the owner directly, with no context. */
    public ValueBinding(final Object value, final Object owner) {
        this.formula = value;
        this.contextName = null;
        this.owner = owner;
    }

    /** The value or formula bound. */
    public Object getValue() {
        return formula;
    }

    /**
     * A binding is made once and never changes its value, so there is nothing to tell listeners:
     * they are not kept.
     */
    @Override
    public void addListener(final EventListener listener) {
    }

    @Override
    public void removeListener(final EventListener listener) {
    }

    @Override
    public boolean isObservable() {
        return false;
    }

    /** The source the binding acts for, when its owner is one. */
    public ValueSource getSource() {
        return owner instanceof ValueSource ? (ValueSource) owner : null;
    }

    /** Whether the binding acts on behalf of the target: the target is its owner. */
    @Override
    public boolean hasItemFor(final ModulationDestination target) {
        return target != null && owner == target;
    }

    protected ValueBinding derive(final ValueSource formula, final String contextName, final ValueSource owner) {
        return new ValueBinding(formula, contextName, owner);
    }

    @Override
    public String toString() {
        return "ValueBinding(" + formula + (contextName == null ? "" : " in " + contextName) + " for " + owner + ")";
    }
}
