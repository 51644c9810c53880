package com.drarovan.base.serial;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One serialization format: reads documents from a byte stream and writes them to one.
 */
public abstract class DocumentConverter {

    /**
     * Opens the document at the stream's position. The stream is read only as far as the
     * document goes, so that more may follow it.
     */
    public abstract Document2 read(InputStream stream)
        throws IOException;

    public abstract DocumentWriter createWriter(OutputStream stream)
        throws IOException;

    /**
     * Writes the root object to the file in this format: an object that writes itself as a
     * document does so, any other is written as a single value.
     */
    public void write(final com.drarovan.ramona.serial.RootObject root, final unnamed.CacheFile file)
        throws IOException {
        try (OutputStream stream = file.openOutputStream(); DocumentWriter writer = createWriter(stream)) {
            final Object object = root.getObject();
            if (object instanceof DocumentHandler) {
                ((DocumentHandler) object).write(writer);
            } else {
                writer.value(object);
            }
        }
    }
}
