package unnamed;

/**
 * A node seen as a port.
 */
public interface PortNode
{
}
