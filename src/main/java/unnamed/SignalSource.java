package unnamed;

/**
 * Adds no members to SignalNode.
 */
public interface SignalSource extends SignalNode
{
}
