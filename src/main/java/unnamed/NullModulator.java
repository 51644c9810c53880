/*
 * Singleton modulator that resolves neither a source nor a target: getSource and getTarget both
 * delegate to resolveNull, which ignores its arguments and returns null.
 */
package unnamed;

public class NullModulator extends Modulator
{
   private NullModulator()
   {
   }

   public static final NullModulator getInstance()
   {
      return INSTANCE;
   }

   public ModulationPoint resolveNull( ModulationCursor cursor, Project project )
   {
      return null;
   }

   @Override
   public ModulationSource getSource( ModulationCursor cursor,
      Project compatibleProject )
   {
      return resolveNull( cursor, compatibleProject );
   }

   @Override
   public ModulationTarget getTarget( ModulationCursor cursor,
      Project compatibleProject )
   {
      return resolveNull( cursor, compatibleProject );
   }

   private static final NullModulator INSTANCE = new NullModulator();
}
