package unnamed;

import java.util.function.IntPredicate;

/**
 * A fallback of a font style: the style to take characters from, for the characters it covers.
 */
public class FontEntry {

    private final FontStyle style;
    private final IntPredicate covers;

    public FontEntry(FontStyle style, IntPredicate covers) {
        this.style = style;
        this.covers = covers;
    }

    public FontStyle getStyle() {
        return style;
    }

    /** The characters (code points) the fallback is used for. */
    public IntPredicate getScale() {
        return covers;
    }
}
