/*
 * Reads text with CR LF and lone CR line ends turned into LF, holding the character read after a
 * CR until the next read.
 */
package com.drarovan.base.io;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Reads CR LF and lone CR line ends as LF.
 */
class NewlineConvertingReader extends FilterReader {

    /**
     * -2 means nothing is held; -1 can be held, as the end of input seen just after a CR.
     */
    private int pending = -2;

    NewlineConvertingReader(final Reader in) {
        super(in);
    }

    private int next() throws IOException {
        if (pending != -2) {
            final int c = pending;
            pending = -2;
            return c;
        }
        return in.read();
    }

    @Override
    public int read() throws IOException {
        final int c = next();
        // For "a\r\rb" this gives a, LF, LF, b: each CR reads ahead, and a character other than LF
        // waits in pending.
        if (c == '\r') {
            final int d = in.read();
            if (d != '\n')
                pending = d;
            return '\n';
        }
        return c;
    }

    @Override
    public int read(final char[] buffer, final int offset, final int length) throws IOException {
        int n = 0;
        while (n < length) {
            final int c = read();
            if (c < 0)
                return n == 0 ? -1 : n;
            buffer[offset + n++] = (char) c;
            // Stops once the source has nothing ready and nothing is held, so a call that has some
            // characters does not block.
            if (!in.ready() && pending == -2)
                break;
        }
        return n;
    }

    @Override
    public long skip(final long count) throws IOException {
        long n = 0;
        while (n < count && read() >= 0)
            n++;
        return n;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
