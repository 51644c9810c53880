package unnamed;

/**
 * The colour of a pad. The constants are the velocities a two-colour (red and green) pad lights
 * with: 12 plus the red level, plus 16 times the green level, each 0 to 3.
 */
public class PadColor extends RgbColor {

    public static final int Off = 12;
    public static final int RedLow = 13;
    public static final int Red = 15;
    public static final int GreenLow = 28;
    public static final int Green = 60;
    public static final int YellowLow = 29;
    public static final int Yellow = 62;

    protected PadColor(final float red, final float green, final float blue) {
        super(red, green, blue);
    }

    public static PadColor of(final int red, final int green, final int blue) {
        return new PadColor(red / 255f, green / 255f, blue / 255f);
    }

    /** The colour scaled by factor, e.g. 0.2 for a dim version. */
    public static PadColor of(final PadColor color, final float factor) {
        return new PadColor(color.getRed() * factor, color.getGreen() * factor, color.getBlue() * factor);
    }
}
