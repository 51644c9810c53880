package unnamed;

/**
 * The descriptor of tree items.
 */
public interface TreeItemClass
{
}
