package unnamed;

/**
 * The user-interface texts by key, in the language of the application.
 */
public final class Translations {
    private Translations() {
    }

    public static String getString(final String key) {
        return AppContext.localize(key);
    }
}
