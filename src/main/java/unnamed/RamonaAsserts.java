package unnamed;

/**
 * The check that the boolean values assert: it hands the condition back, so that a false one
 * fails the assert.
 */
public final class RamonaAsserts
{
   private RamonaAsserts()
   {
   }

   public static boolean isTrue(final boolean condition)
   {
      return condition;
   }
}
