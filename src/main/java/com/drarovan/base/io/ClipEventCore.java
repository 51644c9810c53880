/*
 * Writes indented text lines to a writer, optionally through a BufferedWriter, with a level that
 * indent and unindent adjust and every println reads.
 */
package com.drarovan.base.io;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

/**
 * Writes lines of text indented by two spaces per level; each line of a multi-line text is
 * indented.
 */
public class ClipEventCore {
    private final Writer out;
    private int level;

    public ClipEventCore(final PrintWriter writer, final BufferConfig buffer) {
        // When buffered, text reaches the PrintWriter only on flush or when the buffer fills.
        this.out = buffer.isEnabled() ? new BufferedWriter(writer) : writer;
    }

    public void indent() {
        this.level++;
    }

    public void unindent() {
        if (this.level > 0) {
            this.level--;
        }
    }

    public void println(final Object text)
        throws IOException
    {
        // The -1 limit keeps trailing empty parts, so "a\n" prints "a" and then an indented empty
        // line; null prints "null".
        for (final String line : String.valueOf(text).split("\n", -1)) {
            for (int i = 0; i < this.level; i++) {
                this.out.write("  ");
            }
            this.out.write(line);
            this.out.write('\n');
        }
    }

    public void flush()
        throws IOException
    {
        this.out.flush();
    }
}
