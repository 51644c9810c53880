package unnamed;

/**
 * Makes the widget a tree view shows for one of its nodes.
 */
public interface TreeNodeRenderer {

    Component createCell(Object node);
}
