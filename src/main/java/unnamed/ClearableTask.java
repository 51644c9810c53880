package unnamed;

/**
 * Work of a session that can be cleared, such as the zones a multi-sample hot-swap made.
 */
public interface ClearableTask
{
	void clear();
}
