package unnamed;

/**
 * Looks up the texts a component shows by key, in the application's localization texts; a key
 * with no text stands for itself.
 */
public final class Localizer {

    /** A text found by key. */
    public static final class Text {
        private final String value;

        Text(final String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    static final Localizer INSTANCE = new Localizer();

    private Localizer() {
    }

    /** The text for the key. */
    public Text lookup(final String key) {
        return new Text(Localization.get(key));
    }
}
