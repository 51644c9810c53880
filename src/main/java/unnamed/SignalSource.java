package unnamed;

/**
 * Adds no members to SignalNode.
 */
public interface SignalSource extends SignalNode
{

	/** Whether the source delivers its signal now. */
	boolean isActive();
}
