package unnamed;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.graphics.GraphicsContext;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Draws the parts of a knob that change with its value: the sweep of the knob and the arc of its
 * value. A knob's 0 points down and left and its 1 down and right, clockwise over the top.
 */
public final class KnobPainter {

    /** The angle, in degrees clockwise from the positive x axis (y grows downward), of value 0. */
    public static final double START_ANGLE = 135.0;

    /** The sweep, in degrees, from value 0 to value 1. */
    public static final double ANGLE_RANGE = 270.0;

    /** The width of the value arc, as a share of its radius. */
    private static final double ARC_WIDTH = 0.3;

    private static final Map<DisplayHost, KnobRenderer> renderers = new WeakHashMap<>();

    private KnobPainter() {
    }

    /** The renderer of knob bodies of the display, made on first use and kept while the display lives. */
    public static synchronized KnobRenderer getRenderer(final DisplayHost host) {
        return renderers.computeIfAbsent(host, h -> new KnobRenderer(h.getDisplay().getGraphics()));
    }

    /**
     * Strokes the arc from the value from to the value value around the centre, in the context's
     * colour. Returns false, drawing nothing, when the two values are the same.
     */
    public static boolean drawValueArc(final GraphicsContext g, final double from, final double value, final DoublePoint center, final double radius) {
        if (value == from) {
            return false;
        }
        final double startAngle = Math.toRadians(START_ANGLE + ANGLE_RANGE * Math.min(from, value));
        final double endAngle = Math.toRadians(START_ANGLE + ANGLE_RANGE * Math.max(from, value));
        g.setLineThickness(radius * ARC_WIDTH);
        g.arc(center.getX(), center.getY(), radius, startAngle, endAngle);
        g.strokePath();
        return true;
    }
}
