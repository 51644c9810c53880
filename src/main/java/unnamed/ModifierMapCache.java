/*
 * Holds, for one input system, an ordered list of preferred key combinations for each insert
 * modifier. The lists are filled through putValues and searched by ModifierMap through findValue.
 * The constructor registers the cache with the application context under its system.
 */
package unnamed;

import com.drarovan.windowing_system.InputSystem;

public class ModifierMapCache
{

   public ModifierMapCache(final InputSystem system)
   {
      this.system = system;
      final AppContext context = AppContext.getInstance();
      context.register(this, system);
   }

   public InputSystem getSystem()
   {
      return this.system;
   }

   public InputModifiers[] getValues(final InsertModifier modifier)
   {
      // Null when no list was put for this modifier.
      return this.valuesByModifier[modifier.getIndex()];
   }

   public InputModifiers findValue(final InsertModifier modifier, final int modifiers)
   {
      final InputModifiers[] values = getValues(modifier);
      if (values != null)
      {
         // Returns the first combination, in list order, whose bits all lie within the given mask,
         // so the list order sets the preference.
         for (final InputModifiers im : values)
         {
            final int mask = im.getBits();
            if ((modifiers & mask) == mask)
            {
               return im;
            }
         }
      }
      return null;
   }

   public void putValues(final InsertModifier modifier, final InputModifiers... values)
   {
      assert Checks2.check(this.valuesByModifier.length == 32);
      final int modIndex = modifier.getIndex();
      // Each modifier's list may be set only once.
      assert Checks2.check(this.valuesByModifier[modIndex] == null);
      this.valuesByModifier[modIndex] = values;
   }

   private final InputModifiers[][] valuesByModifier = new InputModifiers[32][];

   private final InputSystem system;
}
