package unnamed;

/**
 * Marks a device slot node as its type descriptor hands it out.
 */
public interface NodeHandle
{
}
