/*
 * Resolves text keys through the subclass's lookup. When a key is missing and fallback is
 * requested, it reports the key and falls back, by default to the key itself. resolve and
 * resolveWithArgs always request fallback. Arguments are formatted with MessageFormat in the
 * resolver's locale, after any Throwable argument has been turned into a description.
 */
package unnamed;

import java.text.MessageFormat;

public abstract class LocalizedStringResolver implements TextResolver {

    @Override
    public final String resolve(String key) {
        return resolveOrFallback(key, true);
    }

    @Override
    public final String resolveWithArgs(String key, Object... args) {
        return resolveFull(key, true, args);
    }

    @Override
    public final String resolveOrFallback(String key, boolean fallback)
    {
        String value = lookup(key);
        // With fallback false a missing key returns null, and nothing is reported.
        if ((value == null) && (fallback)) {
            reportMissing(key);
            value = fallback(key);
        }
        return value;
    }

    protected String fallback(String key) {
        return key;
    }

    @Override
    public final String resolveFull(String key, boolean fallback, Object... messageArguments)
    {
        if (messageArguments != null) {
            for (int i = 0; i < messageArguments.length; i++) {
                Object arg = messageArguments[i];
                if ((arg instanceof Throwable)) {
                    // Writes into the caller's array, so the Throwable arguments in that array are
                    // replaced by their descriptions.
                    messageArguments[i] = ErrorText.describe((Throwable) arg);
                }
            }
        }

        String pattern = resolveOrFallback(key, fallback);
        // With no arguments the pattern is returned as is, so braces in it stay literal.
        if ((pattern != null) && (messageArguments != null) && (messageArguments.length > 0)) {
            // Quotes are doubled so MessageFormat prints them literally instead of treating them
            // as quoted sections; "don't" comes out unchanged.
            MessageFormat fmt = new MessageFormat(pattern.replace("'", "''"), getLocale());
            return fmt.format(messageArguments);
        }
        return pattern;
    }

    protected abstract String lookup(String paramString);

    protected void reportMissing(String key)
    {
        String message = "Localized text for key \"" + key + "\" not found";
        LocalizationAssertions.TAG.warn(message);
        // The warning is logged in every case; the extra report happens only when assertions are
        // enabled.
        assert LocalizationAssertions.reportIllegalState(message);
    }
}
