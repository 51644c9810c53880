package unnamed;

/**
 * A font that a theme names for a purpose, holding the font description that text is set in.
 */
public class FontInfo {

    private final Object info;

    public FontInfo(Object info) {
        this.info = info;
    }

    /** The font description. */
    public Object getInfo() {
        return info;
    }
}
