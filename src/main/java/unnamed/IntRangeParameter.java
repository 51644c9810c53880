package unnamed;

/**
 * A named whole-number parameter that may have a lowest and a highest value. It is its own value
 * model.
 */
public class IntRangeParameter implements ListBox.Item
{
	private final String name;
	private final Integer minimum;
	private final Integer maximum;
	private int value;

	public IntRangeParameter(final String name, final Integer minimum, final Integer maximum, final int value)
	{
		this.name = name;
		this.minimum = minimum;
		this.maximum = maximum;
		this.value = value;
	}

	@Override
	public String getName()
	{
		return name;
	}

	public boolean hasMinimum()
	{
		return minimum != null;
	}

	public boolean hasMaximum()
	{
		return maximum != null;
	}

	public int getMinimum()
	{
		return minimum != null ? minimum : Integer.MIN_VALUE;
	}

	public int getMaximum()
	{
		return maximum != null ? maximum : Integer.MAX_VALUE;
	}

	public int getValue()
	{
		return value;
	}

	/** Sets the value, kept within the bounds the parameter has. */
	public void setValue(final int value)
	{
		this.value = Math.max(getMinimum(), Math.min(getMaximum(), value));
	}

	public Object getValueModel()
	{
		return this;
	}
}
