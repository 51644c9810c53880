package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Descriptor of static nodes.
 */
public class StaticNodeType extends EventProperties implements StaticTypeInfo, EventTypeInfo {
    public static final StaticNodeType INSTANCE = new StaticNodeType();

    private StaticNodeType() {
        super("static_node", 0);
    }

    /** The node the context stands for: the context itself. */
    public Object resolve(final Context2 context) {
        return context;
    }
}
