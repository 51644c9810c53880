package com.drarovan.base.json.scanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * Characters of JSON text with their line and column. Looking ahead uses the reader's mark, so no
 * character past the ones taken is consumed from the reader.
 */
public class JsonSource {
    private final Reader reader;
    private int line = 1;
    private int column = 1;

    public JsonSource(final Reader reader) {
        this.reader = reader.markSupported() ? reader : new BufferedReader(reader);
    }

    /**
     * The next character without taking it, or -1 at the end.
     */
    public int peek()
        throws IOException
    {
        this.reader.mark(1);
        final int ch = this.reader.read();
        this.reader.reset();
        return ch;
    }

    /**
     * Takes the next character, or returns -1 at the end.
     */
    public int read()
        throws IOException
    {
        final int ch = this.reader.read();
        if (ch == '\n') {
            this.line++;
            this.column = 1;
        } else if (ch >= 0) {
            this.column++;
        }
        return ch;
    }

    /**
     * Where the next character stands, as "line L, column C".
     */
    public String getPosition() {
        return "line " + this.line + ", column " + this.column;
    }

    public void close()
        throws IOException
    {
        this.reader.close();
    }
}
