/*
 * Writes text with each LF replaced by the platform line separator; every other character, CR
 * included, passes unchanged.
 */
package com.drarovan.base.io;

import java.io.FilterWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes each LF as the platform's line separator.
 */
class NewlineConvertingWriter extends FilterWriter {

    private static final String SEPARATOR = System.lineSeparator();

    NewlineConvertingWriter(final Writer out) {
        super(out);
    }

    @Override
    public void write(final int c) throws IOException {
        if (c == '\n')
            out.write(SEPARATOR);
        else
            out.write(c);
    }

    @Override
    public void write(final char[] buffer, final int offset, final int length) throws IOException {
        // The array and string forms go char by char through write(int), so every path converts
        // LF; length is a count from offset.
        for (int i = offset; i < offset + length; i++)
            write(buffer[i]);
    }

    @Override
    public void write(final String text, final int offset, final int length) throws IOException {
        for (int i = offset; i < offset + length; i++)
            write(text.charAt(i));
    }
}
