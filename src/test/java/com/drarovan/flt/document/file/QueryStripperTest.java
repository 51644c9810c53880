/*
 * Checks that stripQuery returns the text after the last '?' of a path.
 */
package com.drarovan.flt.document.file;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class QueryStripperTest
{
    @Test
    void givesTheTextAfterTheLastQuestionMark()
    {
        assertEquals("preset=2", QueryStripper.stripQuery("library/Bass.drpreset?preset=2"));
        // With several '?', only the part after the last one is kept.
        assertEquals("c", QueryStripper.stripQuery("a?b?c"));
    }

    @Test
    void pathWithoutQueryGivesAnEmptyString()
    {
        assertEquals("", QueryStripper.stripQuery("library/Bass.drpreset"));
        // A trailing '?' gives an empty string, the same as having no '?'.
        assertEquals("", QueryStripper.stripQuery("library/Bass.drpreset?"));
    }
}
