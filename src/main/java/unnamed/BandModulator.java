package unnamed;

/**
 * A band of an equaliser curve: it scales each input by the band's response there. The input and
 * the centre are angular frequencies on the same scale; at the centre the factor is the gain, far
 * from it 1, and the width sets how narrow the band is.
 */
public class BandModulator extends Modulator {
    private final EffectMode mode;
    private final double center;
    private final double width;
    private final double gain;

    public BandModulator(final EffectMode mode, final double center, final double width, final double gain) {
        this.mode = mode;
        this.center = center;
        this.width = width;
        this.gain = gain;
    }

    /**
     * The magnitude of a peaking band at the input: with r the ratio of input to centre,
     * sqrt(((1 - r^2)^2 + (r g / q)^2) / ((1 - r^2)^2 + (r / q)^2)).
     */
    @Override
    public double apply(final double input) {
        if (mode == EffectMode.BYPASS || center <= 0.0 || width <= 0.0) {
            return 1.0;
        }
        final double r = 2.0 * Math.PI * input / center;
        final double a = 1.0 - r * r;
        final double num = a * a + Math.pow(r * gain / width, 2);
        final double den = a * a + Math.pow(r / width, 2);
        return den == 0.0 ? gain : Math.sqrt(num / den);
    }
}
