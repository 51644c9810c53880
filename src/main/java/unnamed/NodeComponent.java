package unnamed;

/**
 * A component of a device node.
 */
public interface NodeComponent
{
}
