package unnamed;

/**
 * Type of the node views.
 */
public class NodeViewFactory extends CellWidget {


    protected NodeViewFactory(String name, int id) {
        super(name, id);
    }
}
