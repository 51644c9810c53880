package unnamed;

/**
 * A child node that can be made the active one.
 */
public interface SelectableChild extends ChildNode {
}
