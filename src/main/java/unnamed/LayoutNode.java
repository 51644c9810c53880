package unnamed;

/**
 * A node of a window's layout that a panel, box or view hands out as its content: a component
 * that can be painted in the layout.
 */
public interface LayoutNode extends Paintable {
}
