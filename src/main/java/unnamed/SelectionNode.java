package unnamed;

/**
 * A node that can be the selected one of a selection.
 */
public interface SelectionNode
{
}
