/*
 * Read-only view of a numeric wrapped parameter. It passes outgoing values, and the wrapped
 * minimum and maximum, through a DoubleUnaryOperator. Every setter and transformIn throw
 * IllegalStateException.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public class MappedDoubleParameter extends TransformingProperty implements ObjectCollectionSource
{
	
	public MappedDoubleParameter(ObjectCollectionSource wrapped, DoubleUnaryOperator mapping)
	{
		super(wrapped);
		this.mapping = mapping;
	}
	private final DoubleUnaryOperator mapping;
	
	@Override
	public boolean isSettable()
	{
		return false;
	}
	
	/**
	 * Unboxes value, so a null input throws NullPointerException.
	 */
	public Double map(Double value)
	{
		return Double.valueOf(mapping.applyAsDouble(value.doubleValue()));
	}
	
	public Double unmapSetting(Double value)
	{
		throw new IllegalStateException("Not settable");
	}
	
	public ObjectCollectionSource getWrappedParameter()
	{
		return (ObjectCollectionSource) super.getWrapped();
	}
	
	/**
	 * Mapped bounds follow the function, not the order. With x -> -x and a wrapped range of 0 to
	 * 1, the min is -0.0 and the max is -1.0.
	 */
	public Double getMappedMinValue()
	{
		return map((Double) getWrappedParameter().getMinValue());
	}
	
	public Double getMappedMaxValue()
	{
		return map((Double) getWrappedParameter().getMaxValue());
	}

	@Override
	public int getIntegerValue()
	{
		// intValue truncates toward zero: 2.7 gives 2 and -2.7 gives -2.
		return ((Double) getValue()).intValue();
	}

	@Override
	public double getDoubleValue()
	{
		return ((Double) getValue()).doubleValue();
	}

	@Override
	public void setIntegerValue(int value)
	{
		throw new IllegalStateException();
	}

	@Override
	public void setLongValue(long value)
	{
		throw new IllegalStateException();
	}

	@Override
	public void setFloatValue(float value)
	{
		throw new IllegalStateException();
	}

	@Override
	public void setDoubleValue(double value)
	{
		throw new IllegalStateException();
	}

	@Override
	public PropertySource getWrapped()
	{
		return getWrappedParameter();
	}

	@Override
	public Object transformIn(Object value)
	{
		return unmapSetting((Double) value);
	}

	@Override
	public Object transformOut(Object value)
	{
		return map((Double) value);
	}

	@Override
	public Number getMaxValue()
	{
		return getMappedMaxValue();
	}

	@Override
	public Number getMinValue()
	{
		return getMappedMinValue();
	}
}
