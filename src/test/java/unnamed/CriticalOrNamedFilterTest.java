/*
 * Checks that CriticalOrNamedFilter lets a CRITICAL message through from any logger, and a message
 * of any other level only when its logger is in the allowed list.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class CriticalOrNamedFilterTest
{
    private static LogMessage message(LogLevel level, String logger)
    {
        return new LogMessage("text", "", level, logger, new StackTraceElement[0]);
    }

    @Test
    void criticalAlwaysPassesOtherLevelsOnlyForAllowedLoggers()
    {
        CriticalOrNamedFilter filter = new CriticalOrNamedFilter(List.of("audio"));
        assertTrue(filter.accept(message(LogLevel.CRITICAL, "ui")));
        assertTrue(filter.accept(message(LogLevel.MINOR, "audio")));
        assertFalse(filter.accept(message(LogLevel.MAJOR, "ui")));
        // A null logger is not in the list, so a MAJOR message from it is rejected.
        assertFalse(filter.accept(message(LogLevel.MAJOR, null)));
    }
}
