package unnamed;

/**
 * Inspects the activation of a group.
 */
public interface NodeInspector
{
}
