package unnamed;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts shown to the user, looked up by key in the "localization" resource bundle of the
 * current locale; a key with no text stands for itself.
 */
public final class Localization
{
    private static ResourceBundle bundle;
    private static boolean loaded;

    private Localization()
    {
    }

    private static synchronized ResourceBundle bundle()
    {
        if (!loaded) {
            loaded = true;
            try {
                bundle = ResourceBundle.getBundle("localization");
            } catch (final MissingResourceException e) {
                bundle = null;
            }
        }
        return bundle;
    }

    private static boolean hasText(final String key)
    {
        final ResourceBundle b = bundle();
        return b != null && key != null && b.containsKey(key);
    }

    public static String get(final String key)
    {
        return hasText(key) ? bundle().getString(key) : key;
    }

    public static String text(final String key)
    {
        return get(key);
    }

    public static String getString(final String key)
    {
        return get(key);
    }

    public static String translate(final String key)
    {
        return get(key);
    }

    /**
     * Whether there is a text for the value, under its own name as the key.
     */
    public static boolean isLocalizable(final Object value)
    {
        return value != null && hasText(String.valueOf(value));
    }
}
