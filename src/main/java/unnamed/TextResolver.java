package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

/**
 * Looks up the localized texts of keys.
 */
public interface TextResolver extends DisplayResolver {
    /** Holds no texts; every key falls back to itself. */
    TextResolver EMPTY = new Empty();
    /** Stands for no localization at all. */
    TextResolver NONE = new Empty();

    String resolve(String key);

    String resolveWithArgs(String key, Object... args);

    /**
     * The text of the key; without it, the key itself when fallback is asked for, else null.
     */
    String resolveOrFallback(String key, boolean fallback);

    String resolveFull(String key, boolean fallback, Object... messageArguments);

    default String resolve(final String key, final boolean fallback) {
        return resolveOrFallback(key, fallback);
    }

    /**
     * The keys the resolver holds texts for, where it knows them.
     */
    default Collection getKeys() {
        return Collections.EMPTY_SET;
    }

    default Locale getLocale() {
        return Locale.getDefault();
    }

    /**
     * A resolver without texts.
     */
    final class Empty extends LocalizedStringResolver {
        @Override
        protected String lookup(final String key) {
            return null;
        }

        @Override
        protected void reportMissing(final String key) {
            // nothing is expected here
        }
    }
}
