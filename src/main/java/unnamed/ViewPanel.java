package unnamed;

/**
 * The panel a document view makes for a document view controller.
 */
public interface ViewPanel extends PanelNode {
}
