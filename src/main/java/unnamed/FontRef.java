package unnamed;

/**
 * A font of the theme named for a label: the name it is kept under and the font itself (null for
 * the display's default font).
 */
public class FontRef {
    private final String name;
    private final Object font;

    public FontRef(String name, Object font) {
        this.name = name;
        this.font = font;
    }

    public String getName() {
        return name;
    }

    public Object getFont() {
        return font;
    }

    @Override
    public String toString() {
        return name;
    }
}
