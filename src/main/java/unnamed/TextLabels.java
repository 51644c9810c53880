package unnamed;

/**
 * Makes text labels in a given face of a theme's fonts.
 */
public final class TextLabels {

    private TextLabels() {
    }

    /**
     * An empty label in the fonts' default face at the given size, with its text placed as the
     * alignment says.
     */
    public static TextLabel create(final ThemeFonts fonts, final Alignment alignment, final int size) {
        final TextLabel label = TextLabel.create();
        final FontStyle face = fonts != null ? fonts.getDefault() : null;
        label.setFont(FontStyle.create(face != null ? face.getName() : "Default", face != null ? face.getFontName() : null, size));
        label.setAlignment(alignment);
        return label;
    }
}
