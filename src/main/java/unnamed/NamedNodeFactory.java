/*
 * Shareable node descriptor whose shared instance is created under the name named_node_factory
 * with id 0.
 */
package unnamed;

/**
 * Type of the named nodes.
 */
public class NamedNodeFactory extends unnamed.BaseNodeFactory implements ShareableContext {

    public static final NamedNodeFactory INSTANCE = new NamedNodeFactory("named_node_factory", 0);

    protected NamedNodeFactory(String name, int id) {
        super(name, id);
    }
}
