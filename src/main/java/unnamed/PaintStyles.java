package unnamed;

/**
 * Styles of the inspector's painted controls, by the name the theme knows them under: the fade
 * buttons, and labels with their text.
 */
public final class PaintStyles implements PainterStyle, TextStyle {
    public static final PaintStyles FADE = new PaintStyles("Fade");
    public static final PaintStyles LABEL = new PaintStyles("Label");
    public static final PaintStyles LABEL_TEXT = new PaintStyles("Label text");

    private final String name;

    private PaintStyles(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
