package unnamed;

/**
 * Ids of the help actions, one a language.
 */
public final class LanguageIds {

    public static final String ENGLISH = "english";
    public static final String GERMAN = "german";
    public static final String HELP = "help";
    public static final String JAPANESE = "japanese";

    private LanguageIds() {
    }
}
