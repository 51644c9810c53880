/*
 * Wraps another converter so its documents pass through a registry's stream wrappers: reading
 * hands the stream returned by decode to the inner format's reader, and writing hands the stream
 * returned by encode to the inner format's writer.
 */
package com.drarovan.base.serial;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import unnamed.ConverterRegistry;

/**
 * A format whose documents are stored through a decoder, such as a cipher; inside it they are in
 * another format.
 */
public class Serializer extends DocumentConverter {
    private final DocumentConverter format;
    private final ConverterRegistry decoders;

    public Serializer(final DocumentConverter format, final ConverterRegistry decoders) {
        this.format = format;
        this.decoders = decoders;
    }

    @Override
    public Document2 read(final InputStream stream)
        throws IOException
    {
        try {
            return this.format.read(this.decoders.decode(stream));
        }
        catch (final UncheckedIOException exc) {
            // An IOException wrapped in UncheckedIOException by the registry or the inner format
            // is unwrapped and thrown as the checked IOException this method declares.
            throw exc.getCause();
        }
    }

    @Override
    public DocumentWriter createWriter(final OutputStream stream)
        throws IOException
    {
        try {
            return this.format.createWriter(this.decoders.encode(stream));
        }
        catch (final UncheckedIOException exc) {
            throw exc.getCause();
        }
    }
}
