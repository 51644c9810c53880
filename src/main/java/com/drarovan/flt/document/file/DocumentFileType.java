package com.drarovan.flt.document.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import com.drarovan.flt.file.format.FloatFileFormat;

import unnamed.Assert;
import unnamed.DevicePresetData;
import unnamed.FileType2;

/**
 * The kinds of document files: every one is read with the application's document format. Device
 * defaults are written by the writer as a plain properties file.
 */
public final class DocumentFileType {

    private static final DocumentFileType CLIP = new DocumentFileType();
    private static final DocumentFileType OTHER = new DocumentFileType();
    private static final Writer WRITER = new Writer();

    private DocumentFileType() {
    }

    public static DocumentFileType clipType() {
        return CLIP;
    }

    /** The document kind of the file type, or null when its files are no documents. */
    public static DocumentFileType forFileType(FileType2 type) {
        return type instanceof unnamed.DocumentFileType ? OTHER : null;
    }

    public FloatFileFormat getFormat() {
        return FloatFileFormat.getInstance();
    }

    public static Writer getWriter() {
        return WRITER;
    }

    /** Writes device defaults. */
    public static final class Writer {

        private Writer() {
        }

        public void write(DevicePresetData data, File file) throws IOException {
            assert Assert.check(data != null && file != null);
            final Properties properties = new Properties();
            properties.setProperty("device_uuid", String.valueOf(data.getDeviceId()));
            properties.setProperty("properties", String.valueOf(data.getProperties()));
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                properties.store(out, "Device defaults");
            }
        }
    }
}
