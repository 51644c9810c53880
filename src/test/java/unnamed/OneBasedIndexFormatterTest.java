/*
 * Checks that values are shown one higher than they are and parsed back one lower.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class OneBasedIndexFormatterTest
{
    private final OneBasedIndexFormatter formatter = OneBasedIndexFormatter.getInstance();

    @Test
    void formatsZeroBasedValueAsOneBasedNumber()
    {
        assertEquals("1", formatter.format(0));
        // The fraction is not rounded up: 4.7 shows as 5, not 6.
        assertEquals("5", formatter.format(4.7));
        assertEquals("1", formatter.format(-0.5));
        assertEquals("3", formatter.format(2.0, true, false));
    }

    @Test
    void parseReversesFormat() throws ValueParseException
    {
        assertEquals(0.0, formatter.parse("1", 99));
        // Spaces around the number are ignored: " 10 " parses to 9.
        assertEquals(9.0, formatter.parse(" 10 ", 99));
    }

    @Test
    void parseRejectsNonNumbersInsteadOfUsingTheDefault()
    {
        // 99 is the default, and a non-number throws rather than returning it.
        assertThrows(ValueParseException.class, () -> formatter.parse("one", 99));
    }
}
