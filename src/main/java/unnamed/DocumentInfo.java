/*
 * Stores a document's title, author, locked flag and hidden flag in a file named document-info
 * inside a document directory, and reads them back. save writes two strings then two booleans, and
 * load reads them in that same order, so the two methods must change together or load will misread
 * the fields. Instances never change after construction; build one from a ProjectDocument to save,
 * or get one from load.
 */
package unnamed;

import com.drarovan.base.io.BinaryReader;
import com.drarovan.base.io.ByteOrderDataOutput;
import com.drarovan.flt.document.core.iface.ProjectDocument;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class DocumentInfo {

    private final String title;
    private final String author;
    private final boolean locked;
    private final boolean hidden;

    public static DocumentInfo load(final File documentDir) throws IOException {
        // A missing file makes FileInputStream throw FileNotFoundException, an IOException, before
        // anything is read.
        final File infoFile = infoFile(documentDir);

        final BinaryReader reader = BinaryReader.wrap(
                new BufferedInputStream(new FileInputStream(infoFile)));
        try {
            // Read order must match save: title, author, locked, hidden.
            final String title = reader.readString();
            final String author = reader.readString();
            final boolean locked = reader.readBoolean();
            final boolean hidden = reader.readBoolean();
            return new DocumentInfo(title, author, locked, hidden);
        } finally {
            // Closed in finally, so the file is released even when a read fails partway.
            reader.close();
        }
    }

    private static File infoFile(final File documentDir) {
        return new File(documentDir, "document-info");
    }

    public DocumentInfo(final String title, final String author,
                        final boolean locked, final boolean hidden) {
        this.title = title;
        this.author = author;
        this.locked = locked;
        this.hidden = hidden;
    }

    public DocumentInfo(final ProjectDocument doc) {
        // Copies the document's current values once; later changes to the document are not
        // reflected here.
        this(doc.getTitle(), doc.getAuthor(),
                doc.isLocked(), doc.isHidden());
    }

    public void save(final File documentDir) throws IOException {
        final File infoFile = infoFile(documentDir);

        // FileOutputStream truncates an existing file, so save fully replaces the previous
        // contents.
        final ByteOrderDataOutput out = ByteOrderDataOutput.wrap(
                new BufferedOutputStream(
                        new FileOutputStream(infoFile)));
        try {
            out.writeString(this.title);
            out.writeString(this.author);
            out.writeBoolean(this.locked);
            out.writeBoolean(this.hidden);
        } finally {
            // Closing also flushes the buffered stream; data written before a failure may be lost
            // if close is skipped.
            out.close();
        }
    }

    public String getTitle() {
        return this.title;
    }

    public String getAuthor() {
        return this.author;
    }

    public boolean getLocked() {
        return this.locked;
    }

    public boolean getHidden() {
        return this.hidden;
    }

}
