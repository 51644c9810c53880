/*
 * Assigns keys to insert modifiers for one input system. First each modifier takes the earliest
 * key combination from that system's cache whose keys are all still free. Then every modifier
 * still without keys takes the next free single key among the first five key bits. Assigned bits
 * are removed from the usable set, so no two modifiers share a key. resolveModifiers then turns an
 * event's keys into an insert-modifier mask in which holding a modifier's keys flips it relative
 * to the target's defaults.
 */
package unnamed;

import com.drarovan.windowing_system.InputSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Maps a modifier input to an insert modifier.
 */
public class ModifierMap
{
   /**
    * One cache per input system, found by identity.
    */
   private static final List cache;

   static
   {
      cache = new ArrayList(1);
   }

   /**
    * Linear search; an unknown system gets a new cache that is appended and kept.
    */
   private static ModifierMapCache getOrCreateCache(final InputSystem system)
   {
      for (final Iterator i = cache.iterator(); i.hasNext();)
      {
         final ModifierMapCache entry = (ModifierMapCache) i.next();
         if (entry.getSystem() == system)
         {
            return entry;
         }
      }
      final ModifierMapCache entry = new ModifierMapCache(system);
      cache.add(entry);
      return entry;
   }

   public ModifierMap(final int insertModifiers, final InputSystem system)
   {
      assert Checks2.check(InsertModifier.isValidMask(insertModifiers));
      this.possibleModifiers = insertModifiers;
      // Starts from every key the system offers.
      int usable = system.getAvailableModifiers().getBits();
      final ModifierMapCache mapCache = getOrCreateCache(system);

      for (InsertModifier mod : (Iterable<InsertModifier>) InsertModifier.iterateModifiers(insertModifiers))
      {
         // Once every key is taken, no further modifier can be served.
         if (usable == 0)
         {
            break;
         }
         final InputModifiers im = mapCache.findValue(mod, usable);
         if (im != null)
         {
            modifierValues[mod.getIndex()] = im;
            // Example: usable bits 0111 and a chosen combination 0011 leave 0100.
            usable &= ~im.getBits();
         }
      }
      // This counter is shared by every modifier in the fallback pass, so each of the five key
      // indices is tried at most once overall.
      int newModifierIndex = 0;
      for (InsertModifier mod : (Iterable<InsertModifier>) InsertModifier.iterateModifiers(insertModifiers))
      {
         if (usable == 0 || newModifierIndex >= 5)
         {
            break;
         }
         final int index = mod.getIndex();
         if (modifierValues[index] == null)
         {
            // Example: if index 0 is taken and index 1 is free, this modifier gets index 1 and the
            // next one starts trying at index 2.
            while (newModifierIndex < 5)
            {
               final int imb = InputModifiers.bitForIndex(newModifierIndex++);
               if ((usable & imb) == imb)
               {
                  modifierValues[index] = InputModifiers.fromBit(imb);
                  usable &= ~imb;
                  break;
               }
            }
         }
      }
   }

   /**
    * Get the mask of modifiers that are internally assigned to modifiers.
    * 
    * @return the required modifier mask.
    */
   public int getPossibleModifiers()
   {
      return this.possibleModifiers;
   }

   /**
    * Resolve an event's modifiers to a set of insert modifiers.
    * 
    * @param defaultModifiers The mask of the default modifiers of a target.
    * @param modifiers The event's modifiers.
    * @return the resolved mask.
    */
   public int resolveModifiers(final int defaultModifiers, final InputModifiers modifiers)
   {
      assert Checks2.check(InsertModifier.isValidMask(defaultModifiers));
      // The default modifiers must be a subset of the possible ones.
      assert Checks2.check((this.possibleModifiers | defaultModifiers) == this.possibleModifiers,
         "Default modifiers specified that are not possible: possible=" + InsertModifier.maskToString(this.possibleModifiers) + ", default=" + InsertModifier.maskToString(defaultModifiers));
      int insertModifiers = 0;
      for (InsertModifier mod : (Iterable<InsertModifier>) InsertModifier.ALL_MODIFIERS)
      {
         final InputModifiers im = this.modifierValues[mod.getIndex()];
         if (im != null)
         {
            // Example: COPY is a default; holding its keys clears it and releasing them sets it,
            // while a non-default modifier is set only while its keys are held.
            boolean set = modifiers.matches(im);
            final boolean isDefault = mod.isIn(defaultModifiers);
            if (set)
            {
               set = !isDefault;
            }
            else
            {
               set = isDefault;
            }
            // Modifiers with no keys stay out of the mask, even when they are defaults.
            insertModifiers = mod.applyTo(insertModifiers, set);
         }
      }
      assert Checks2.check(InsertModifier.isValidMask(insertModifiers));
      return insertModifiers;
   }

   /**
    * Gets the InputModifiers associated to a specific InsertModifier.
    * 
    * @param modifier The InsertModifier to retrieve the InputModifiers for.
    * @return the InputModifiers for the InsertModifier, or <code>null</code> if there are none.
    */
   public InputModifiers getModifierValue(final InsertModifier modifier)
   {
      // Null when no key was assigned to this modifier.
      return this.modifierValues[modifier.getIndex()];
   }

   @Override
   public String toString()
   {
      // Produces pairs of keys and modifier name, separated by spaces, in ALL_MODIFIERS order.
      final StringBuilder str = new StringBuilder();
      for (InsertModifier mod : (Iterable<InsertModifier>) InsertModifier.ALL_MODIFIERS)
      {
         final InputModifiers im = this.modifierValues[mod.getIndex()];
         if (im != null)
         {
            if (str.length() > 0)
            {
               str.append(' ');
            }
            str.append(im.toString());
            str.append(": ");
            str.append(mod.getName());
         }
      }
      return str.toString();
   }

   /**
    * Indexed by insert-modifier index, with 32 slots.
    */
   private final InputModifiers[] modifierValues = new InputModifiers[32];

   /**
    * The mask given to the constructor, including modifiers that received no key.
    */
   private final int possibleModifiers;
}
