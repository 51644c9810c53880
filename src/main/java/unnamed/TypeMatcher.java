/*
 * Turns a name into a typed named expression by picking, from one static handler list, the first
 * handler whose type accepts the input class. It also counts the typed nodes in a tree that pass a
 * filter, recursing through tree groups.
 */
package unnamed;

/**
 * Type object matcher.
 */
public class TypeMatcher extends ClassMatcher {
    /**
     * Constructor.
     */
    public TypeMatcher(String name) {
        this.name = name;
    }

    protected NamedExpression createNamed(Class type) throws UnsupportedInputException {
        for (TypeHandler handler: handlers) {
            // The first assignable handler wins, so array order decides which handler serves a
            // class that more than one accepts.
            if (handler.getType().isAssignableFrom(type)) {
                return handler.create(name);
            }
        }

        throw new UnsupportedInputException("Unsupported input type " + type);
    }

    @Override
    protected Expression toExpression(Class type) throws UnsupportedInputException {
        return createNamed(type);
    }

    /**
     * How many typed nodes at or below the node pass the filter; a tree group counts its
     * children, not itself.
     */
    public int count(TypedNode node, java.util.List work, LaneFilter filter) {
        // A group adds up its children's counts; e.g. a group holding one accepted leaf and a
        // subgroup with two accepted leaves gives 3, and an empty group gives 0.
        if (node instanceof TypedTreeGroup) {
            int n = 0;
            for (TypedNode child : (java.util.List<TypedNode>) ((TypedTreeGroup) node).getChildren()) {
                n += count(child, work, filter);
            }
            return n;
        }
        return filter.accepts(node) ? 1 : 0;
    }

    private final String name;
    private static TypeHandler handlers[] = new TypeHandler[] {
            new IntTypeHandler(),
            new BooleanTypeHandler(),
            new DoubleTypeHandler(),
            new StringTypeHandler(),
    };
}
