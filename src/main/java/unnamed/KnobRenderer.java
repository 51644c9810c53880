package unnamed;

import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.Canvas;
import com.drarovan.graphics.GraphicsFactory;
import com.drarovan.graphics.PixelFormat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Renders the bodies of knobs into bitmaps of a display's graphics and keeps each, so a knob of the
 * same style, size, colours and scale is rendered once.
 */
public final class KnobRenderer {

    private final GraphicsFactory graphics;
    private final Map<List<Object>, KnobBackground> backgrounds = new HashMap<>();

    public KnobRenderer(final GraphicsFactory graphics) {
        this.graphics = graphics;
    }

    /**
     * The body of a knob of the metrics at the scale: a disc of the fill colour with an outline of
     * the outline colour and width, lit on its upper half by the highlight colour and shaded on its
     * lower half by the shadow colour (a transparent colour draws nothing). The disc lies just
     * inside the value arc.
     */
    public synchronized KnobBackground getBackground(final KnobStyle style, final KnobMetrics metrics, final Color3 fill, final Color3 outline,
            final Color3 highlight, final Color3 shadow, final int outlineWidth, final double scale) {
        final List<Object> key = Arrays.asList(style, metrics.getArcRadius(), components(fill), components(outline), components(highlight),
                components(shadow), outlineWidth, scale);
        KnobBackground background = backgrounds.get(key);
        if (background == null) {
            background = new KnobBackground(render(metrics, fill, outline, highlight, shadow, outlineWidth * scale, scale));
            backgrounds.put(key, background);
        }
        return background;
    }

    /** The colour's parts, which tell two equal colours given as different objects apart from two different ones. */
    private static List<Float> components(final Color3 color) {
        return Arrays.asList(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }

    private Bitmap render(final KnobMetrics metrics, final Color3 fill, final Color3 outline, final Color3 highlight, final Color3 shadow,
            final double lineWidth, final double scale) {
        final double radius = metrics.getArcRadius() * scale;
        final int size = (int) Math.ceil(2.0 * radius) + 2;
        final double center = size * 0.5;
        final double bodyRadius = Math.max(1.0, radius - lineWidth - scale);
        final Bitmap bitmap = graphics.createBitmap(size, size, PixelFormat.ARGB32);
        final Canvas canvas = bitmap.createCanvas();
        canvas.clear(0);
        canvas.arc(center, center, bodyRadius, 0.0, 2.0 * Math.PI);
        canvas.setColor(fill);
        canvas.fillPath();
        if (highlight.getAlpha() > 0f) {
            canvas.arc(center, center, bodyRadius - lineWidth, Math.PI, 2.0 * Math.PI);
            canvas.setLineThickness(lineWidth);
            canvas.setColor(highlight);
            canvas.strokePath();
        }
        if (shadow.getAlpha() > 0f) {
            canvas.arc(center, center, bodyRadius - lineWidth, 0.0, Math.PI);
            canvas.setLineThickness(lineWidth);
            canvas.setColor(shadow);
            canvas.strokePath();
        }
        canvas.arc(center, center, bodyRadius, 0.0, 2.0 * Math.PI);
        canvas.setLineThickness(lineWidth);
        canvas.setColor(outline);
        canvas.strokePath();
        canvas.finish();
        return bitmap;
    }
}
