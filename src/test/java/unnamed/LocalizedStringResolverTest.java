/*
 * Checks LocalizedStringResolver's lookup, fallback and formatting through MapResolver, whose
 * texts map, missing-key list and locale the tests set directly. A missing key is reported and
 * replaced by the key only when fallback is asked for. Patterns with arguments are formatted in
 * the resolver's own locale with apostrophes kept literal, and throwable arguments become their
 * descriptions.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

class LocalizedStringResolverTest
{
    private static class MapResolver extends LocalizedStringResolver
    {
        final Map<String, String> texts = new HashMap<>();
        final List<String> missing = new ArrayList<>();
        /**
         * Starts as Locale.ROOT, and a test switches it to show that number formatting follows
         * getLocale.
         */
        Locale locale = Locale.ROOT;

        @Override
        protected String lookup(String key)
        {
            return texts.get(key);
        }

        @Override
        protected void reportMissing(String key)
        {
            missing.add(key);
        }

        @Override
        public Locale getLocale()
        {
            return locale;
        }
    }

    @Test
    void missingKeyFallsBackToTheKeyOnlyWhenAsked()
    {
        MapResolver r = new MapResolver();
        r.texts.put("ok", "OK");
        assertEquals("OK", r.resolve("ok"));
        // With fallback off, a missing key gives null and is not reported, as the still-empty
        // missing list confirms.
        assertNull(r.resolveOrFallback("absent", false));
        assertEquals(List.of(), r.missing);
        // resolve falls back to the key itself and reports it as missing once.
        assertEquals("absent", r.resolve("absent"));
        assertEquals(List.of("absent"), r.missing);
    }

    @Test
    void apostrophesStayLiteralAndArgumentsUseTheResolverLocale()
    {
        MapResolver r = new MapResolver();
        r.texts.put("msg", "it's {0}");
        r.texts.put("num", "{0,number}");
        // In MessageFormat a lone apostrophe would begin quoted text; here it stays literal and
        // {0} is still replaced.
        assertEquals("it's x", r.resolveWithArgs("msg", "x"));
        r.locale = Locale.GERMANY;
        // The German locale groups with a dot and uses a comma for decimals, so 1234.5 reads
        // 1.234,5.
        assertEquals("1.234,5", r.resolveWithArgs("num", 1234.5));
    }

    @Test
    void withoutArgumentsThePatternIsReturnedUnformatted()
    {
        MapResolver r = new MapResolver();
        r.texts.put("msg", "it's {0}");
        // Without arguments the placeholder is left as written.
        assertEquals("it's {0}", r.resolveWithArgs("msg"));
    }

    @Test
    void throwableArgumentsAreReplacedByTheirDescriptionInTheCallersArray()
    {
        MapResolver r = new MapResolver();
        r.texts.put("err", "Failed: {0}");
        Object[] args = { new IOException("disk", new RuntimeException("full")) };
        // The exception becomes its message joined to its cause's message with ": ". That text is
        // also written back into args[0], replacing the exception in the caller's array.
        assertEquals("Failed: disk: full", r.resolveFull("err", true, args));
        assertEquals("disk: full", args[0]);
    }
}
