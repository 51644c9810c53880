/*
 * Parses and writes the text form of a reference to one packaged file. Equality and hashing both
 * use that text form, so two references match exactly when their toString results match.
 */
package com.drarovan.flt.packaging.core;

import java.util.Iterator;
import java.util.List;

/**
 * A file inside a package: the package source, the content type and the path below the content
 * type's folder, written as "id;version;type;path".
 */
public class ContentReference {
    private final Source source;
    private final ContentType type;
    private final String path;

    public ContentReference(final Source source, final ContentType type, final String path) {
        this.source = source;
        this.type = type;
        this.path = path;
    }

    public static ContentReference parse(final String text)
        throws InvalidPackagedFileIdException
    {
        // The limit of four keeps any further semicolons inside the path. For example,
        // "a;2;SAMPLES;x;y.wav" gives the path "x;y.wav".
        final String[] parts = text.trim().split(";", 4);
        try {
            // The type must be spelled as the enum constant, such as "SAMPLES", not as its folder
            // name "samples".
            return new ContentReference(new Source(parts[0], Integer.parseInt(parts[1])),
                ContentType.valueOf(parts[2]), parts[3]);
        }
        catch (final RuntimeException exc) {
            throw new InvalidPackagedFileIdException(text);
        }
    }

    /**
     * The references, one a line.
     */
    public static String toText(final List references) {
        final StringBuilder text = new StringBuilder();
        // Every reference, the last one included, is followed by a newline. An empty list gives an
        // empty string.
        for (final Iterator i = references.iterator(); i.hasNext();) {
            text.append(i.next()).append('\n');
        }
        return text.toString();
    }

    public Source getSource() {
        return this.source;
    }

    public ContentType getContentType() {
        return this.type;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares the text forms, so equality depends on how Source writes itself. hashCode uses
        // the same text, which keeps the two consistent.
        return obj instanceof ContentReference && obj.toString().equals(this.toString());
    }

    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    @Override
    public String toString() {
        return this.source + ";" + this.type.name() + ";" + this.path;
    }
}
