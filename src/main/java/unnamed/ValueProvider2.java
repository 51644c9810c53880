/*
 * Value provider whose getSource default returns getSourceValue, the WarpEvent it supplies.
 */
package unnamed;

public interface ValueProvider2 extends ValueProvider
{
   WarpEvent getSourceValue();

   @Override
   default TimelineEvent getSource()
   {
      return getSourceValue();
   }
}
