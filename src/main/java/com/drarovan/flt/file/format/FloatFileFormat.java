/*
 * Reads and writes the program's documents in one serial file format through a single shared
 * instance. Writing hands the caller's object to the inherited document writer along with the
 * metadata map. Reading opens a cache file's stream, lets the inherited reader build the document,
 * attaches the metadata map to it and leaves the stream open on success. The conversion steps are
 * added by a separate call, not by the constructor.
 */
package com.drarovan.flt.file.format;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.Document2;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.AbstractSerialFile;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import unnamed.*;

/**
 * The serial file format of the program's documents: projects, presets, clips and device
 * files. Older documents are brought up to date by the conversion steps registered here, in the
 * order of their versions.
 */
public class FloatFileFormat extends AbstractSerialFile {
    /**
     * Built eagerly when the class loads, so getInstance never returns null and every caller works
     * on this one object.
     */
    private static final FloatFileFormat instance = new FloatFileFormat();

    public static FloatFileFormat getInstance() {
        return instance;
    }

    /**
     * Protected rather than private, so subclasses can be made beside the shared instance.
     */
    protected FloatFileFormat() {
        // The file format identifier: the characters "Btwg".
        super(1114928999);
    }

    /**
     * The constructor does not call this method, so these converters are on the instance only
     * after a caller invokes it. Each call adds a fresh instance of every converter class, so a
     * second call adds all 27 again.
     */
    public void addFloatFileFormatConverters() {
        addConverter(new DetailEditorSettingsFile());
        addConverter(new FloatCoreFileFormat());
        addConverter(new DeviceChainPresetMigration());
        addConverter(new ParameterTimelinesReader());
        addConverter(new SelectedNoteParameterUpgrader());
        addConverter(new NoteOccurrenceSelectionSerializer());
        addConverter(new LegacyIndexedPresetUpgrade());
        addConverter(new ArrangementAutomationFormat());
        addConverter(new ArrangementLoopMigration());
        addConverter(new FloatCoreAutomationMigration());
        addConverter(new DeviceChainSerializer());
        addConverter(new DeviceChainPresetSerial());
        addConverter(new TimelineDetailPaneSettings());
        addConverter(new AudioNoteEventFormat());
        addConverter(new FloatEditSettingsSerial());
        addConverter(new TimeSelectionUpgrade());
        addConverter(new UuidDocumentFormat());
        addConverter(new VelocityRangeSerializer());
        addConverter(new SerialPropertyUpgrader());
        addConverter(new ClipMigration());
        addConverter(new DeviceTypeSuggestionSettings());
        addConverter(new ReferenceClearingMigration());
        addConverter(new SortedReferenceReader());
        addConverter(new ModulatorsSerializer());
        addConverter(new ArrangerSerializer());
        addConverter(new TimelineSerializer());
        addConverter(new EncodedStringProperty());
    }

    /**
     * Writes the object as a document with the metadata, in the current format.
     */
    public void write(final DocumentRewriter object, final OutputStream stream, final Map metaData)
        throws IOException
    {
        // The lambda runs when writeDocument calls it with its writer. Each run makes a new
        // SerialContext, so no serial state carries over from one write to the next. This method
        // does not close the stream itself.
        this.writeDocument(writer -> object.write(writer, new SerialContext()), stream, metaData);
    }

    public Map readMetadata(final File file)
        throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, UnknownTypeIdentifierException, IncorrectMaginNumberException,
        InvalidFileHeaderException, InvalidMetaDataClassNameException, UnknownSerializationFormatException,
        UnnamedMetaValueException, UnsupportedFileFormatVersionException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
        UnknownClassIDException, UnknownClassNameException, IOException
    {
        // Only forwards to the inherited readMetaData, declaring the same checked exceptions.
        return this.readMetaData(file);
    }

    /**
     * Opens the document of the file, converted to the current version, with the file's metadata;
     * closing the document closes the file. A failed conversion is reported as an I/O error.
     */
    public Document2 read(final CacheFile file)
        throws CannotConvertTypeException, InvalidClassIdentifierException, InvalidDocumentException,
        InvalidPropertyIdentifierException, InvalidUUIDException, InvalidCharInStringException,
        UnknownStringEncodingException, UnknownTypeIdentifierException, IncorrectMaginNumberException,
        InvalidFileHeaderException, InvalidMetaDataClassNameException, UnknownSerializationFormatException,
        UnnamedMetaValueException, UnsupportedFileFormatVersionException, ScannerException,
        UnexpectedIdentifierException, UnexpectedTokenException,
        com.drarovan.base.serial.json.UnknownTypeIdentifierException, ValueOutOfRangeException,
        UnknownClassIDException, UnknownClassNameException, IOException
    {
        // Opened before the try, so a failure to open leaves nothing for the finally block to
        // close.
        final InputStream stream = file.openStream();
        // Becomes true only once the document is ready to return. Until then the finally block
        // closes the stream, so any exception from reading or from setting the metadata, wrapped
        // or not, releases the file.
        boolean opened = false;
        try {
            // The same map that readDocument is given is then set on the document, so whatever
            // readDocument puts in it travels with the document.
            final Map metaData = new HashMap();
            final Document2 document = this.readDocument(stream, metaData);
            // Done before opened is set, so a failure here still closes the stream.
            document.setMetaData(metaData);
            opened = true;
            return document;
        }
        catch (final DocumentConversionException | InvalidDocumentVersionException
            | InvalidItemFoundInObjectListException exc) {
            // Only these three failures are wrapped. The message names the file by its toString
            // and keeps the original exception as the cause. Every other declared exception passes
            // through unchanged.
            throw new IOException("Could not convert " + file + ": " + exc.getMessage(), exc);
        } finally {
            if (!opened) {
                // Skipped on success, because the returned document keeps the stream open.
                stream.close();
            }
        }
    }
}
