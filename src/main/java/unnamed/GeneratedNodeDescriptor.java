package unnamed;

/**
 * Marks the type descriptor of the delegating nodes.
 */
public interface GeneratedNodeDescriptor
{
}
