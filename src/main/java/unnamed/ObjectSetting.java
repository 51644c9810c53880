package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An object property: declared on a model type with the enum its values come from, or standing
 * alone; either way it holds a current value that listeners follow.
 */
public class ObjectSetting extends EnumParameter implements ValueSource
{
	private Object value;
	private final List<EventListener> listeners = new ArrayList<>();

	public ObjectSetting(final String name, final int id, final Object declaringType, final EnumSetting2 enumType,
		final Object defaultValue, final int flags)
	{
		super(name, id, declaringType, enumType, defaultValue, flags);
		this.value = defaultValue;
	}

	/**
	 * A property that stands alone, holding the given value.
	 */
	public ObjectSetting(final Object value)
	{
		this(null, 0, null, null, value, 0);
	}

	public Object getValue()
	{
		return value;
	}

	/**
	 * Each listener hears a value that differs from the one held.
	 */
	public void setValue(final Object value)
	{
		if (value == this.value || (value != null && value.equals(this.value)))
			return;
		this.value = value;
		for (final EventListener l : new ArrayList<>(listeners))
			l.eventOccurred(value);
	}

	@Override
	public void addListener(final EventListener listener)
	{
		listeners.add(listener);
	}

	@Override
	public void removeListener(final EventListener listener)
	{
		listeners.remove(listener);
	}
}
