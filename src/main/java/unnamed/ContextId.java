package unnamed;

/**
 * Names a context that actions and bindings can be limited to, such as "in_search_results".
 */
public final class ContextId {
    private final String name;

    public ContextId(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof ContextId && ((ContextId) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
