/*
 * Tests OnsetFileReader.readOnsets on small onset files written to one path in a temp folder. Each
 * line gives a time and an intensity separated by a comma or a colon, and the tests pin the
 * parsing, clamping, ordering and error messages.
 */
package com.drarovan.flt.sample_analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OnsetFileReaderTest
{
    @TempDir
    Path dir;

    private File write(String text) throws IOException
    {
        // Each call overwrites the same file, so one test can write several contents in turn.
        Path file = dir.resolve("onsets.txt");
        Files.write(file, text.getBytes(StandardCharsets.UTF_8));
        return file.toFile();
    }

    @Test
    void readsCommaAndColonLinesAndSkipsBlankLines() throws IOException
    {
        OnsetList list = OnsetFileReader.readOnsets(write("0,0.5\n\n 1.5 : 0.8 \n"));
        assertEquals(2, list.size());
        assertEquals(0.0, list.getOnset(0));
        assertEquals(0.5, list.getIntensity(0));
        assertEquals(1.5, list.getOnset(1));
        assertEquals(0.8, list.getIntensity(1));
        // The first onset's duration is the gap to the next onset: 1.5 - 0.0.
        assertEquals(1.5, list.getDuration(0));
    }

    @Test
    void negativeTimeIsClampedToZero() throws IOException
    {
        OnsetList list = OnsetFileReader.readOnsets(write("-2,0.3\n1,0.4\n"));
        assertEquals(0.0, list.getOnset(0));
        // Both times clamp to 0, so the second no longer exceeds the first and the file is
        // refused.
        assertThrows(IOException.class, () -> OnsetFileReader.readOnsets(write("-1,0.5\n-2,0.3\n")));
    }

    @Test
    void timesMustStrictlyIncrease()
    {
        assertThrows(IOException.class, () -> OnsetFileReader.readOnsets(write("1,0.5\n1,0.6\n")));
        assertThrows(IOException.class, () -> OnsetFileReader.readOnsets(write("2,0.5\n1,0.6\n")));
    }

    @Test
    void malformedLinesFail()
    {
        // Three fields are refused; a blank time and a blank intensity each have their own
        // message.
        IOException fields = assertThrows(IOException.class, () -> OnsetFileReader.readOnsets(write("1.5,0.8,2\n")));
        assertEquals("Time and intensity not found", fields.getMessage());
        IOException time = assertThrows(IOException.class, () -> OnsetFileReader.readOnsets(write(" ,0.8\n")));
        assertEquals("Empty sample time string", time.getMessage());
        IOException intensity = assertThrows(IOException.class, () -> OnsetFileReader.readOnsets(write("1, \n")));
        assertEquals("Empty intensity string", intensity.getMessage());
    }

    @Test
    void unparsableNumberIsWrappedInIOException()
    {
        IOException e = assertThrows(IOException.class, () -> OnsetFileReader.readOnsets(write("abc,0.5\n")));
        // The parse failure is kept as the cause, and it is of this exact class.
        assertEquals(unnamed.NumberParseException.class, e.getCause().getClass());
    }
}
