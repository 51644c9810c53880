package unnamed;

/**
 * A node of a device graph from which links start: the graph links it to each linkable sibling,
 * so it sorts before them.
 */
public abstract class LinkSource extends BaseHandle {

    protected LinkSource() {
    }
}
