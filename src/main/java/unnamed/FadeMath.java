package unnamed;

/**
 * The gain curves of audio event fades. A curvature bends the curve (0 is linear) through the
 * exponent e^curvature, as the clip fades are written; the level is the gain the fade reaches.
 */
public final class FadeMath {
    /** Segments a drawn fade curve is made of. */
    private static final int STEPS = 32;

    private FadeMath() {
    }

    /** The exponent of the fade curve for the curvature. */
    public static double toExponent(double curvature) {
        return Math.exp(curvature);
    }

    /** The gain at position (beats from the fade start) of a fade-in of the length. */
    public static double fadeInGain(double position, double length, double level, double curvature, FadeShape shape) {
        if (length <= 0.0) {
            return level;
        }
        return level * Math.pow(progress(position, length), toExponent(curvature));
    }

    /** The gain at position (beats from the fade start) of a fade-out of the length. */
    public static double fadeOutGain(double position, double length, double level, double curvature, FadeShape shape) {
        if (length <= 0.0) {
            return level;
        }
        return level * (1.0 - Math.pow(progress(position, length), toExponent(curvature)));
    }

    private static double progress(double position, double length) {
        return Math.max(0.0, Math.min(1.0, position / length));
    }

    /**
     * Draws the fade-in (from fadeInStart to fadeInEnd) and the fade-out (from fadeOutStart to
     * end) of the event as two strokes to the handler, over the area at x, y of the size; beats map
     * to the width over the event length, and gain 1 lies at the top.
     */
    public static void drawFades(PointerHandler handler, double x, double y, ClipEventBase event, double fadeInStart,
            double fadeInEnd, double fadeOutStart, double end, double fadeInLevel, double fadeOutLevel,
            double fadeInCurvature, double fadeOutCurvature, FadeShape fadeInShape, FadeShape fadeOutShape,
            double width, double height) {
        double scale = end > 0.0 ? width / end : 0.0;
        double fadeIn = fadeInEnd - fadeInStart;
        if (fadeIn > 0.0) {
            handler.onPress(x + fadeInStart * scale, y + height, null);
            for (int i = 1; i <= STEPS; i++) {
                double position = fadeIn * i / STEPS;
                double gain = fadeInGain(position, fadeIn, fadeInLevel, fadeInCurvature, fadeInShape);
                handler.onMove(x + (fadeInStart + position) * scale, y + height * (1.0 - gain));
            }
            handler.onRelease();
        }
        double fadeOut = end - fadeOutStart;
        if (fadeOut > 0.0) {
            handler.onPress(x + fadeOutStart * scale, y + height * (1.0 - fadeOutLevel), null);
            for (int i = 1; i <= STEPS; i++) {
                double position = fadeOut * i / STEPS;
                double gain = fadeOutGain(position, fadeOut, fadeOutLevel, fadeOutCurvature, fadeOutShape);
                handler.onMove(x + (fadeOutStart + position) * scale, y + height * (1.0 - gain));
            }
            handler.onRelease();
        }
    }
}
