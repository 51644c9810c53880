package unnamed;

/**
 * A text of a panel by its key, with the translation the key had when it was looked up.
 */
public final class LocalizedText {
    private final String key;
    private final String text;

    public LocalizedText(final String key, final String text) {
        this.key = key;
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
