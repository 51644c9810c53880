/*
 * A fixed number whose value, minimum bound and maximum bound are all the same stored double,
 * exposed as both a double and a Double.
 */
package unnamed;

public class NumericValue2 extends ConstantNumberValue implements NumericQuantity {

    private double value;

    public NumericValue2( final double value )
    {
    	super();
       this.value = value;
    }

    @Override
    public double getDoubleValue() {
        return value;
    }

    @Override
   public int getIntegerValue()
    {
         // Rounds half up: 2.5 gives 3, -2.5 gives -2. Values beyond the int range clamp to
         // Integer.MIN_VALUE or Integer.MAX_VALUE.
         return (int)Math.round( value  );
    }

    public Double getBoxedValue()
    {
        return Double.valueOf( value );
    }

    public Double getMaxBound()
    {
        return Double.valueOf( value );
    }

    public Double getMinBound()
    {
        return Double.valueOf( value );
    }

    @Override
    public Number getMaxValue()
    {
        return getMaxBound();
    }

    @Override
    public Number getMinValue()
    {
        return getMinBound();
    }    
    
    @Override
    public Object getValue()
    {
        return getBoxedValue();
    }
}
