/*
 * Singleton enum setting whose choices are all OutOfBoundsMode values; applying the setting casts
 * the ref's value to OutOfBoundsMode and lets that mode apply itself to the ref.
 */
package unnamed;

import com.drarovan.ramona.core.Choice;

public class OutOfBoundsModeParameter extends EnumSetting2
{

   public static final OutOfBoundsModeParameter INSTANCE = new OutOfBoundsModeParameter();


   private OutOfBoundsModeParameter()
   {
      super("out_of_bounds_mode", 969);
   }


   public OutOfBoundsMode[] getModes()
   {
      return OutOfBoundsMode.values();
   }


   @Override
   protected void applyMode(final ParameterRef par)
   {
      ((OutOfBoundsMode) par.getValue()).apply(par);
   }


   @Override
   public Choice[] getChoices()
   {
      return getModes();
   }

}
