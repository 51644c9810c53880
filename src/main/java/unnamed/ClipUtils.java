/*
 * Static helpers for modulation lookups and a few shared defaults. The hasItemFor overloads turn a
 * null owner into false and otherwise delegate to it. valueFor and hasKey scan a host's
 * modulations for the first whose slot targets the given destination.
 */
package unnamed;

public class ClipUtils {

    public static long alignToGroupStart(long curLoopLength) {
        // For lengths of 1 or more, gives the largest 4k+1 not above the length: 10 gives 9/4 = 2,
        // so 2*4+1 = 9, and 8 gives 5. Integer division truncates toward zero, so 0 gives 1.
        return ((curLoopLength- 1) / 4) * 4l + 1;
    }


    public static final CrossingSource defaultInstance = new DefaultCrossingSource();

    public static boolean hasItemFor(
            final ModulationHost thing,
            final ModulationDestination target) {
        if (thing == null) {
            return false;
        } else {
            return thing.hasItemFor(target);
        }
    }

    public static boolean hasItemFor(
            final ModulationContainer thing,
            final ModulationDestination target) {
        if (thing == null) {
            return false;
        } else {
            return thing.hasItemFor(target);
        }
    }

    public static boolean hasItemFor(
            final ModulationOwner thing,
            final ModulationDestination target) {
        if (thing == null) {
            return false;
        } else {
            return thing.hasItemFor(target);
        }
    }

    public static double valueFor(
            final ModulationHost source,
            final ModulationDestination target) {
        if (source == null
                || target == null) {
            return 0.0;
        }
        for (final ModulationClipboardSource data : source.getModulations()) {
            // Targets are matched by reference, and the first match's amount wins. No match gives
            // 0.0, the same as a null source or target.
            if (data.getSlot().getTarget() == target) {
                return data.getAmount();
            }
        }
        return 0.0;
    }

    public static boolean hasKey(ModulationHost thing, ModulationDestination target) {
        if (thing == null) {
            return false;
        }
        if (target == null) {
            return false;
        }
        for (final ModulationClipboardSource data : thing.getModulations()) {
            if (data.getSlot().getTarget() == target) {
                return true;
            }
        }
        return false;
    }


    /**
     * Public and reassignable. defaultFactory copies this reference during class initialisation,
     * so a later reassignment does not change defaultFactory.
     */
    public static IconNameResolver iconResolver = new DefaultIconNameResolver();

    /**
     * The icon resolver under the name the modulation panel reads (the factory of its icon labels;
     * text-only labels take none).
     */
    public static final IconNameResolver defaultFactory = iconResolver;
}
