/*
 * Evaluator that shifts a beat position by a fixed offset and passes the sum through
 * BeatMath.normalize, for both the current and the default position.
 */
package unnamed;

public class OffsetFormula implements Evaluator<BeatPosition>
{
   /**
    * @param offset
    *           Value added to the evaluated position.
    */
   public OffsetFormula( final double offset )
   {
      this.offset = offset;
   }

   @Override
   public boolean isActive()
   {
      // Always reports inactive, whatever the offset.
      return false;
   }

   @Override
   public double getValue( final BeatPosition position )
   {
      // With an offset of 0.5 and a current position of 2.0, the result is
      // BeatMath.normalize(2.5).
      return BeatMath.normalize( position.getCurrent() + offset );
   }

   @Override
   public double getDefaultValue( final BeatPosition position )
   {
      return BeatMath.normalize( position.getDefault() + offset );
   }

   private final double offset;
}
