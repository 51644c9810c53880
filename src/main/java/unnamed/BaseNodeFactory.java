/*
 * Provides one shared view factory for base nodes, named base_node with id 0.
 */
package unnamed;

/**
 * Type of the base nodes.
 */
public class BaseNodeFactory extends unnamed.NodeViewFactory implements FactoryBase {

    public static final BaseNodeFactory INSTANCE = new BaseNodeFactory("base_node", 0);


    /**
     * Protected, so other code gets the shared INSTANCE and subclasses pass their own name and id.
     */
    protected BaseNodeFactory(String name, int id) {
        super(name, id);
    }
}
