package unnamed;

/**
 * The localized texts of one language, loaded from the resource files of a module.
 */
public interface TranslationBundle extends TextResolver {
}
