package unnamed;

/**
 * Type of the base nodes.
 */
public class BaseNodeFactory extends unnamed.NodeViewFactory {


    protected BaseNodeFactory(String name, int id) {
        super(name, id);
    }
}
