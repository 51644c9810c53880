package unnamed;

public class LanguageIds {
    public static final LanguageIds ENGLISH = new LanguageIds();
    public static final LanguageIds GERMAN = new LanguageIds();
    public static final LanguageIds HELP = new LanguageIds();
    public static final LanguageIds JAPANESE = new LanguageIds();
}
