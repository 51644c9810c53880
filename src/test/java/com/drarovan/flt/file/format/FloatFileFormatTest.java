/*
 * Writes documents with the shared FloatFileFormat instance and reads them back to check the round
 * trip. It covers the metadata and a document tree with a nested child. It covers an older file
 * version that is converted on reading. It covers the JSON format with typed values, and a file
 * with a foreign magic number being refused.
 */
package com.drarovan.flt.file.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarovan.base.serial.KeyToken;
import com.drarovan.base.serial.NameToken;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import unnamed.CacheFile;
import unnamed.DocumentRewriter;

class FloatFileFormatTest
{
    @TempDir
    File dir;

    @Test
    void savesADocumentAndOpensItWithItsMetadata() throws Exception
    {
        // A track child holding a name, nested under a project holding a tempo, so the read checks
        // both levels.
        final DocumentRewriter track = new DocumentRewriter(new NameToken("float_core.track"));
        track.setString(new KeyToken("name"), "Bass");
        final DocumentRewriter project = new DocumentRewriter(new NameToken("float_core.float_document"));
        project.set(new KeyToken("tempo"), 96.0);
        project.setChild(new KeyToken("track"), track);
        final Map metaData = new HashMap();
        metaData.put("creator", "test");
        // An Integer value as well as a String, so the metadata comparison covers both.
        metaData.put("beat_length", 4);

        final File file = new File(this.dir, "song.project");
        try (OutputStream stream = new FileOutputStream(file)) {
            FloatFileFormat.getInstance().write(project, stream, metaData);
        }

        // The metadata can be read on its own, without reading the document.
        assertEquals(metaData, FloatFileFormat.getInstance().readMetadata(file));
        // read gives the stored form; DocumentObjects.toObject turns it back into a
        // DocumentRewriter.
        final DocumentRewriter read =
            (DocumentRewriter) DocumentObjects.toObject(FloatFileFormat.getInstance().read(CacheFile.fromFile(file)));
        assertEquals("float_core.float_document", read.getToken().getName());
        assertEquals(96.0, read.getProperty(new KeyToken("tempo")).getValue());
        assertEquals("Bass", ((DocumentRewriter) read.getProperty(new KeyToken("track")).getValue())
            .getProperty(new KeyToken("name")).getValue());
    }

    @Test
    void opensAPresetOfAnOlderVersionThroughTheConversionSteps() throws Exception
    {
        // Name and keys carry numeric ids as well as names.
        final DocumentRewriter zone = new DocumentRewriter(new NameToken(538, "float_core.multisample_zone_preset"));
        zone.put(new KeyToken("low_velocity", 1905), Byte.valueOf((byte) 0));
        zone.put(new KeyToken("high_velocity", 1906), Byte.valueOf((byte) 100));
        final File file = new File(this.dir, "zone.preset");
        try (OutputStream stream = new FileOutputStream(file)) {
            FloatFileFormat.getInstance().write(zone, stream, new HashMap());
        }
        // The header's document version (8 hex digits at offset 12): written before any conversion step.
        try (RandomAccessFile raw = new RandomAccessFile(file, "rw")) {
            raw.seek(12);
            // Eight ASCII zeros mark the file as version 0.
            raw.write("00000000".getBytes(StandardCharsets.ISO_8859_1));
        }

        final DocumentRewriter read =
            (DocumentRewriter) DocumentObjects.toObject(FloatFileFormat.getInstance().read(CacheFile.fromFile(file)));
        // The low velocity written as 0 reads back as 1 after conversion, while the high velocity
        // stays at 100.
        assertEquals(Byte.valueOf((byte) 1), read.getProperty(new KeyToken("low_velocity", 1905)).getValue());
        assertEquals(Byte.valueOf((byte) 100), read.getProperty(new KeyToken("high_velocity", 1906)).getValue());
    }

    @Test
    void aDocumentInTheJsonFormatIsJsonAndItsValuesReadBackAsTheirTypes() throws Exception
    {
        final DocumentRewriter note = new DocumentRewriter(new NameToken("float_core.note"));
        note.put(new KeyToken("key"), Byte.valueOf((byte) 60));
        note.put(new KeyToken("channel"), Short.valueOf((short) 1));
        note.put(new KeyToken("velocity"), Float.valueOf(0.75f));
        note.put(new KeyToken("gain"), Double.valueOf(Double.NaN));
        final File file = new File(this.dir, "note.json");
        // Switches the shared instance to format 1 for this write; the finally block pops it even
        // if the write fails, so later writes use the earlier format.
        FloatFileFormat.getInstance().pushFormat(1);
        try (OutputStream stream = new FileOutputStream(file)) {
            FloatFileFormat.getInstance().write(note, stream, new HashMap());
        }
        finally {
            FloatFileFormat.getInstance().popFormat();
        }

        final String text = new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // NaN must not be written as a bare NaN value, since JSON has no such literal.
        assertEquals(-1, text.indexOf(": NaN"));
        final DocumentRewriter read =
            (DocumentRewriter) DocumentObjects.toObject(FloatFileFormat.getInstance().read(CacheFile.fromFile(file)));
        // Each value keeps its boxed type through JSON: Byte, Short, Float and Double.
        assertEquals(Byte.valueOf((byte) 60), read.getProperty(new KeyToken("key")).getValue());
        assertEquals(Short.valueOf((short) 1), read.getProperty(new KeyToken("channel")).getValue());
        assertEquals(Float.valueOf(0.75f), read.getProperty(new KeyToken("velocity")).getValue());
        // Double.equals counts NaN as equal to itself, so this assert can pass.
        assertEquals(Double.valueOf(Double.NaN), read.getProperty(new KeyToken("gain")).getValue());
    }

    @Test
    void refusesADocumentStructureFile() throws Exception
    {
        final File file = new File(this.dir, "structure");
        try (OutputStream stream = new FileOutputStream(file)) {
            FloatFileFormat.getInstance().write(new DocumentRewriter(new NameToken("structure")), stream, new HashMap());
        }
        // The magic number of the document structure files: "BtWg".
        try (RandomAccessFile raw = new RandomAccessFile(file, "rw")) {
            // The stream starts at position 0, so these four bytes overwrite the file's magic
            // number.
            raw.write("BtWg".getBytes(StandardCharsets.ISO_8859_1));
        }

        // Even reading just the metadata fails on the wrong magic number.
        assertThrows(IncorrectMaginNumberException.class, () -> FloatFileFormat.getInstance().readMetadata(file));
    }
}
