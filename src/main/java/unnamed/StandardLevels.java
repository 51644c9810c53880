package unnamed;

/**
 * The levels marked on the meters, as level parameters from silence (0) to full scale (1): the
 * default level at -18 dB, then -40, -12, -6, -3 and -1 dB, and clipping at 0 dB.
 */
public final class StandardLevels {

    public static final LevelParameter DEFAULT = level(-18.0);
    public static final LevelParameter LOW = level(-40.0);
    public static final LevelParameter MEDIUM = level(-12.0);
    public static final LevelParameter HIGH = level(-6.0);
    public static final LevelParameter PEAK = level(-3.0);
    public static final LevelParameter WARNING = level(-1.0);
    public static final LevelParameter CLIP = level(0.0);

    private StandardLevels() {
    }

    private static LevelParameter level(double decibels) {
        return LevelParameter.instance(0.0, 1.0, Math.pow(10.0, decibels / 20.0));
    }
}
