/*
 * A read-only numeric value: all four setters, for int, long, float and double, throw
 * IllegalStateException, and subclasses supply the double and integer getters.
 */
package unnamed;

public abstract class ConstantNumberValue extends ConstantValue implements
		SettableDoubleValue
{

	/**
	 * Writes are refused at run time, so the type fulfils SettableDoubleValue while its value can
	 * never change.
	 */
	@Override
	public void setIntegerValue(final int value)
	{
		throw new IllegalStateException("this class is constant.");
	}

	@Override
	public void setLongValue(final long newValue)
	{
		throw new IllegalStateException("this class is constant.");
	}

	@Override
	public void setFloatValue(final float newValue)
	{
		throw new IllegalStateException("this class is constant.");
	}

	@Override
	public void setDoubleValue(final double newValue)
	{
		throw new IllegalStateException("this class is constant.");
	}

  // Hooks its subclass overrides.

  public abstract double getDoubleValue();

  public abstract int getIntegerValue();
}
