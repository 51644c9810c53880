/*
 * Holds one double with optional bounds kept by RangedValue and exposes it as int, long, float and
 * Double. Every setter funnels into setDoubleValue, which fires a change event only when the value
 * differs.
 */
package unnamed;

public class DoubleParameter extends RangedValue implements ObjectCollectionSource
{
   public DoubleParameter( final double value, 
      final Double minValue, final Double maxValue )
   {
      super( minValue, maxValue );
      mValue = value;
   }

   public DoubleParameter( final double value )
   {
      this( value, null, null );
   }

   @Override
   public double getDoubleValue()
   {
      return mValue;
   }

   @Override
   public void setDoubleValue( final double value )
   {
      if( value != mValue )
      {
         final double old = mValue;
         mValue = value;
         fireValueChanged( this, value, old );
      }
   }

   @Override
   public int getIntegerValue()
   {
      // Math.round gives a long, which is clamped to int range before the cast: 2.5 gives 3, -2.5
      // gives -2, 3e9 gives 2147483647, and NaN gives 0.
      return (int) Math.max( Integer.MIN_VALUE, Math.min( Integer.MAX_VALUE, Math.round( mValue ) ) );
   }

   @Override
   public void setIntegerValue( final int value )
   {
      setDoubleValue( value );
   }

   public long getLongValue()
   {
      return Math.round( mValue );
   }

   @Override
   public void setLongValue( final long value )
   {
      // Widening to double loses precision above 2^53, so 2^53 + 1 is stored as 2^53 and may fire
      // no change.
      setDoubleValue( value );
   }

   public float getFloatValue()
   {
      return (float) mValue;
   }

   @Override
   public void setFloatValue( final float value )
   {
      setDoubleValue( value );
   }

   @Override
   public Double getValue()
   {
      return Double.valueOf( mValue );
   }

   public void setValue( final Double value )
   {
      // A null argument throws NullPointerException on unboxing.
      setDoubleValue( value.doubleValue() );
   }

   @Override
   public void setValue( final Object value )
   {
      // Any object that is not a Double throws ClassCastException here.
      setValue( (Double) value );
   }

   private double mValue;
}
