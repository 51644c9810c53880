package unnamed;

/**
 * Makes the component that shows a node: the node itself when it is a component, else a label of
 * it.
 */
public final class Renderables {
  private Renderables() {
  }

  public static Component fromNode(final Object node) {
    return node instanceof Component ? (Component) node : TextLabel.create(node);
  }
}
