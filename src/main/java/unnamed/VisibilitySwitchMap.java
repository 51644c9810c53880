/*
 * Holds a table from Linkage ordinals to small case numbers, filled once when the class is
 * initialised.
 */
package unnamed;

class VisibilitySwitchMap {
    /**
     * Maps Linkage ordinals to case numbers 1 to 4; unlisted constants stay 0.
     */
    static final int[] SWITCH_MAP = new int[Linkage.values().length];

    static {
        // Each entry sits in its own try, so a missing constant leaves only its slot at 0 and
        // class initialisation goes on.
        try {
            SWITCH_MAP[Linkage.PRIVATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[Linkage.INTERNAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[Linkage.WEAK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            SWITCH_MAP[Linkage.EXTERNAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
