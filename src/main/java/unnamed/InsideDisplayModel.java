package unnamed;

/**
 * What an inside-display panel shows: the display inside a device, whose text the panel's label
 * follows. Whoever drives the display sets the text through its source.
 */
public class InsideDisplayModel {

    private final Screen display = new Screen();

    public Screen getDisplay() {
        return display;
    }

    /**
     * The display: the text it shows, as a source labels follow.
     */
    public static class Screen {
        private final Text text = new Text();

        public TextSource getTextSource() {
            return text;
        }
    }

    /** The display's text, empty until it is set. */
    private static final class Text extends ValueCell implements TextSource {
        Text() {
            super("");
        }
    }
}
