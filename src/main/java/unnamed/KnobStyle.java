/*
 * Holds the four colour functions of a knob: fill, outline, accent and track. Each is a
 * WidgetColor given when the style is made and read back unchanged, and two shared styles are
 * built in.
 */
package unnamed;

/**
 * How a knob is drawn: the colours of its body, outline, accent and value track.
 */
public final class KnobStyle {

    /**
     * Each colour ignores its argument w and returns a fixed Color3. COMPACT differs from DEFAULT
     * only in fill (DARK instead of BASE) and outline (BACKDROP instead of DARK).
     */
    public static final KnobStyle DEFAULT = new KnobStyle(w -> Color3.BASE, w -> Color3.DARK, w -> Color3.ACCENT, w -> Color3.INACTIVE);
    public static final KnobStyle COMPACT = new KnobStyle(w -> Color3.DARK, w -> Color3.BACKDROP, w -> Color3.ACCENT, w -> Color3.INACTIVE);

    private final WidgetColor fillColor;
    private final WidgetColor outlineColor;
    private final WidgetColor accentColor;
    private final WidgetColor trackColor;

    public KnobStyle(final WidgetColor fillColor, final WidgetColor outlineColor, final WidgetColor accentColor, final WidgetColor trackColor) {
        this.fillColor = fillColor;
        this.outlineColor = outlineColor;
        this.accentColor = accentColor;
        this.trackColor = trackColor;
    }

    public WidgetColor getFillColor() {
        return fillColor;
    }

    public WidgetColor getOutlineColor() {
        return outlineColor;
    }

    public WidgetColor getAccentColor() {
        return accentColor;
    }

    public WidgetColor getTrackColor() {
        return trackColor;
    }
}
