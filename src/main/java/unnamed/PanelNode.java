package unnamed;

/**
 * A node of the panel layout that shows a view.
 */
public interface PanelNode {
}
