/*
 * Maps values against the min..max range in the settings of a ChainedEnvelopeDevice. Both
 * directions clamp the input to 0..1 and normalize it; toValue caps the result at the normalized
 * position of zero and fromValue floors it there. clampValue always returns 0 and isEnabled always
 * returns false.
 */
package unnamed;

class ClampedCurve implements ValueMapping {
    final ChainedEnvelopeDevice source;

    ClampedCurve(ChainedEnvelopeDevice chainedenvelopedevice) {
        source = chainedenvelopedevice;
    }

    @Override
    public double toValue(double d) {
        return Math.min(normalize(MathUtils.clamp01(d)), normalizedZero());
    }

    @Override
    public double fromValue(double d) {
        return Math.max(normalize(MathUtils.clamp01(d)), normalizedZero());
    }

    @Override
    public double clampValue(double d) {
        return (double) 0.0F;
    }

    // position of d within the settings' min..max range, as a 0..1 fraction
    private double normalize(double d) {
        double d1 = source.getSettings().getMin();
        double d2 = source.getSettings().getMax();
        // If min equals max the denominator is zero, and Java double division then gives NaN or an
        // infinity.
        return (MathUtils.lerp(d, d1, d2) - d1) / (d2 - d1);
    }

    private double normalizedZero() {
        return normalize((double) 0.0F);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Color3 createEvent(MappingContext mappingcontext, boolean flag, boolean flag1) {
        // Takes its color from the mapping context's palette theme, while applyEvent uses the
        // device's own palette scheme.
        return mappingcontext.getPalette().getTheme().colorOf(mappingcontext);
    }

    @Override
    public void applyEvent(MappingContext mappingcontext, com.drarovan.graphics.ColorGradient gradient, double d, boolean flag, boolean flag1) {
        Color3 color3 = source.getPalette().getScheme().colorOf(mappingcontext);
        // The same color at stops 0 and 1 makes the gradient a single flat color.
        gradient.addStop(0.0D, color3);
        gradient.addStop(1.0D, color3);
    }
}
