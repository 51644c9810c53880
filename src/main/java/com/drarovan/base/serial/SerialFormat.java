package com.drarovan.base.serial;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * A text serialization format in a fixed character encoding.
 */
public abstract class SerialFormat extends DocumentConverter {
    private final String encoding;

    protected SerialFormat(final String encoding) {
        this.encoding = encoding;
    }

    public String getEncoding() {
        return this.encoding;
    }

    public abstract Document2 createReader(Reader reader);

    public abstract DocumentWriter createWriter(Writer writer);

    /**
     * Opens the document at the reader's position; a reader that supports mark is read no further
     * than the document goes.
     */
    public Document2 read(final Reader reader)
        throws IOException
    {
        return this.createReader(reader);
    }

    @Override
    public Document2 read(final InputStream stream)
        throws IOException
    {
        return this.createReader(new BufferedReader(new InputStreamReader(stream, this.encoding)));
    }

    @Override
    public DocumentWriter createWriter(final OutputStream stream)
        throws IOException
    {
        return this.createWriter(new OutputStreamWriter(stream, this.encoding));
    }
}
