package unnamed;

/**
 * The text a display host shows where there is nothing else to show, with its font face, width
 * and wrapping. It is the component the host's text popup shows.
 */
public class PlaceholderText extends Component {

    private final Layout layout = new Layout();
    private final Context context = new Context();
    private Object face;
    private boolean wrapping = true;
    private int width;

    public static PlaceholderText create(String text) {
        final PlaceholderText placeholder = new PlaceholderText();
        placeholder.layout.setText(text);
        return placeholder;
    }

    public Layout getLayout() {
        return layout;
    }

    /** Where the placeholder finds its fonts. */
    @Override
    public Context getContext() {
        return context;
    }

    public void setFace(Object face) {
        this.face = face;
    }

    public Object getFace() {
        return face;
    }

    public void setWrapping(boolean wrapping) {
        this.wrapping = wrapping;
    }

    public boolean isWrapping() {
        return wrapping;
    }

    /** The width the text wraps at. */
    public void setWidth(int width) {
        this.width = width;
    }

    /** The text as it is laid out. */
    public static final class Layout {
        private String text = "";

        public void setText(String text) {
            this.text = text != null ? text : "";
        }

        public String getText() {
            return text;
        }
    }

    /** Where the placeholder finds its fonts. */
    public static final class Context {
        private final FontFamilies fontFamilies = new FontFamilies();

        public FontFamilies getFontFamilies() {
            return fontFamilies;
        }
    }

    /** The font faces of the placeholder's font family, by style name. */
    public static final class FontFamilies {
        public String findFace(String style) {
            return style;
        }
    }
}
