package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The events of a document waiting for its items: callbacks posted for an item are kept until the
 * item collects them (when it is about to change rows), and the row each item was last moved to.
 */
public class DocumentEventBus
{
	private final Map<Object, List<Runnable>> pending = new IdentityHashMap<>();
	private final Map<Object, Integer> rows = new IdentityHashMap<>();

	/** Queues a callback for the item; it runs once the item collects and runs it. */
	public void post(final Object item, final Runnable callback)
	{
		pending.computeIfAbsent(item, k -> new ArrayList<>()).add(callback);
	}

	/**
	 * Hands the callbacks waiting for the item over to it, in the order they were posted, and
	 * tells the batch which slots they take.
	 */
	public void collectPending(final Object item, final PlacementCollector batch, final List callbacks)
	{
		final List<Runnable> queued = pending.remove(item);
		final int first = callbacks.size();
		if (queued != null) {
			callbacks.addAll(queued);
		}
		if (batch != null) {
			batch.setFirstSlot(first);
			batch.setSlotCount(callbacks.size() - first);
		}
	}

	/** Notes that the item moved from one row to another. */
	public void moveItem(final Object item, final int oldRow, final int newRow)
	{
		final Integer known = rows.get(item);
		assert known == null || known.intValue() == oldRow;
		rows.put(item, newRow);
	}

	/** The row the item was last moved to, or -1. */
	public int getRow(final Object item)
	{
		final Integer row = rows.get(item);
		return row == null ? -1 : row.intValue();
	}
}
