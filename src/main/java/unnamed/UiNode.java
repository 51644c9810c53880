package unnamed;

/**
 * A node of the user interface that a view or pane shows as its body or content.
 */
public interface UiNode extends Paintable {
}
