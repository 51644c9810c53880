/*
 * Records a built package's manifest and writes it as a UTF-8 text file of "key=value" lines. The
 * constructor fixes the package fields, each addFile call formats and keeps one "file=" line, and
 * write emits the package fields first and then the kept file lines in the order they were added.
 * Each free-text field passes through Mask.field before it is written.
 */
package com.drarovan.flt.packaging.core;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CacheFile;
import unnamed.PackageAttribute;

/**
 * The manifest of a built package: its source and description, then one line per file with its
 * content type, name, descriptor, device ids and source versions. It is written as the file
 * {@value #FILE_NAME} of the package folder.
 */
public class PackageManifest {
    public static final String FILE_NAME = "package.info";

    private final Source source;
    private final String name;
    private final String creator;
    private final String description;
    private final String category;
    private final PackageAttribute minVersion;
    private final String website;
    /**
     * Already formatted "file=" lines, not file objects, so write only has to print them.
     */
    private final List files = new ArrayList();

    public PackageManifest(final Source source, final String name, final String creator, final String description,
        final String category, final PackageAttribute minVersion, final String website)
    {
        this.source = source;
        this.name = name;
        this.creator = creator;
        this.description = description;
        this.category = category;
        this.minVersion = minVersion;
        this.website = website;
    }

    public void addFile(final CacheFile resource, final ContentType type, final Object descriptor, final List deviceIds,
        final List sourceVersions, final String name)
    {
        // The line is built at once, with the five fields split by ';'. The device ids and source
        // versions each become one field through join, which keeps the field count fixed.
        this.files.add("file=" + type.name() + ";" + name + ";" + Mask.field(descriptor) + ";" + join(deviceIds) + ";"
            + join(sourceVersions));
    }

    public void write(final CacheFile packageFolder)
        throws IOException
    {
        // The manifest goes into the package folder itself. Try-with-resources closes the writer,
        // and so flushes it, even when a write fails.
        try (Writer writer = new OutputStreamWriter(packageFolder.resolve(FILE_NAME).newOutputStream(),
            StandardCharsets.UTF_8)) {
            // The source is written through its own toString ("id;version") and is not passed
            // through Mask.field.
            writer.write("source=" + this.source + "\n");
            writer.write("name=" + Mask.field(this.name) + "\n");
            writer.write("creator=" + Mask.field(this.creator) + "\n");
            writer.write("description=" + Mask.field(this.description) + "\n");
            writer.write("category=" + Mask.field(this.category) + "\n");
            writer.write("min_version=" + Mask.field(this.minVersion) + "\n");
            writer.write("website=" + Mask.field(this.website) + "\n");
            // File lines follow the package fields, so a reader meets every package field before
            // the first "file=" line.
            for (final Iterator i = this.files.iterator(); i.hasNext();) {
                writer.write(i.next() + "\n");
            }
        }
    }

    private static String join(final List values) {
        final StringBuilder text = new StringBuilder();
        for (final Iterator i = values.iterator(); i.hasNext();) {
            // Values are split by ','. Any ';' inside a value becomes a space so it cannot end the
            // manifest field early. An empty list yields empty text.
            text.append(text.length() > 0 ? "," : "").append(Mask.field(i.next()).replace(";", " "));
        }
        return text.toString();
    }
}
