package unnamed;

/**
 * Whether an envelope segment's effect is bypassed or active, as the segment stores it by number.
 */
public enum EffectMode {
    BYPASS,
    ACTIVE;

    /** The mode of the stored number; an unknown number is a bypass. */
    public static EffectMode fromValue(final int value) {
        return value == ACTIVE.ordinal() ? ACTIVE : BYPASS;
    }
}
