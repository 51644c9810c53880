package unnamed;

/**
 * The type of the items an item source lists: its kind, whose key names the texts about them
 * ("<key>.result.plural", "<key>.result.single").
 */
public final class ItemSourceType {
    private final Kind kind;

    public ItemSourceType(final String key) {
        this.kind = new Kind(key);
    }

    public Kind getKind() {
        return kind;
    }

    /** The kind of items, by key. */
    public static final class Kind {
        private final String key;

        Kind(final String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}
