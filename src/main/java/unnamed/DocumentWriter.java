package unnamed;

import com.drarovan.flt.file.format.FloatFileFormat;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Writes a document to a file for a component of the user interface.
 */
public final class DocumentWriter {
    private final Object document;
    private final File file;
    private Object component;

    private DocumentWriter(final Object document, final File file) {
        this.document = document;
        this.file = file;
    }

    /** A write of the document to the file, done once it is attached. */
    public static DocumentWriter write(final Object document, final File file) {
        return new DocumentWriter(document, file);
    }

    /**
     * Writes the document, telling the component of a failure; a document that is held in
     * memory is written in the program's document format.
     */
    public void attachTo(final Object component) {
        this.component = component;
        if (!(document instanceof DocumentRewriter)) {
            Asserts.LOG.error("Cannot write " + document + " to " + file);
            return;
        }
        try (OutputStream stream = new FileOutputStream(file)) {
            FloatFileFormat.getInstance().write((DocumentRewriter) document, stream, new HashMap());
        }
        catch (final IOException exc) {
            Asserts.LOG.error("Could not write " + file, exc);
        }
    }
}
