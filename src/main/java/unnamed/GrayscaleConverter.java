/*
 * Maps an RGBA colour to a muted grey and keeps alpha unchanged, through one shared instance.
 */
package unnamed;

public class GrayscaleConverter implements Matrix {

    public static GrayscaleConverter getInstance() {
        return INSTANCE;
    }

    private static final GrayscaleConverter INSTANCE = new GrayscaleConverter();

    @Override
    public double[] apply(final double r, final double g, final double b, final double a) {
        final double[] result = new double[4];
        // Luma is clamped to the range 0 to 1 before blending.
        final double luma = MathUtils.clamp(0.3f * r + 0.59f * g + 0.11f * b, 0.0, 1.0);
        final double color = 0.6;
        // Blends 60% luma with a fixed grey: luma 1.0 gives about 0.725, and luma 0 gives about
        // 0.125.
        final double value = 0.3137254901960784 * (1.0 - color) + luma * color;
        result[0] = value;
        result[1] = value;
        result[2] = value;
        result[3] = a;
        return result;
    }
}
