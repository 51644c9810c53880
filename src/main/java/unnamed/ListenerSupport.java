package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners of one object: it adds and removes them and tells each of a value change, as a
 * ValueChangedEvent carrying the changed property, the value before and the value after.
 */
public class ListenerSupport
{
	private final List<EventListener> listeners = new ArrayList<>();

	public ListenerSupport()
	{
	}

	public void addListener(final EventListener listener)
	{
		listeners.add(listener);
	}

	public void removeListener(final EventListener listener)
	{
		listeners.remove(listener);
	}

	public int getListenerCount()
	{
		return listeners.size();
	}

	/**
	 * Each listener hears the change, in the order they were added; one that removes itself while
	 * hearing it does not disturb the others.
	 */
	public void fireValueChanged(final Object property, final Object newValue, final Object oldValue)
	{
		if (listeners.isEmpty())
			return;
		final ValueChangedEvent event = new ValueChangedEvent(property, oldValue, newValue);
		for (final EventListener l : new ArrayList<>(listeners))
			l.eventOccurred(event);
	}

	public void fireValueChanged(final Object property, final boolean newValue, final boolean oldValue)
	{
		fireValueChanged(property, Boolean.valueOf(newValue), Boolean.valueOf(oldValue));
	}

	public void fireValueChanged(final Object property, final int newValue, final int oldValue)
	{
		fireValueChanged(property, Integer.valueOf(newValue), Integer.valueOf(oldValue));
	}

	public void fireValueChanged(final Object property, final double newValue, final double oldValue)
	{
		fireValueChanged(property, Double.valueOf(newValue), Double.valueOf(oldValue));
	}
}
