package unnamed;

/**
 * The shared sizes of controls: a small control, a regular one, and a compact one that is as
 * small as its content allows.
 */
public final class SizePresets {

    public static final SizePreset SMALL = new SizePreset("Small", 16L);

    public static final SizePreset REGULAR = new SizePreset("Regular", 22L);

    /** As small as its content allows (the fit rule of SizeHint). */
    public static final SizePreset COMPACT = new SizePreset("Compact", -2L);

    private SizePresets() {
    }
}
