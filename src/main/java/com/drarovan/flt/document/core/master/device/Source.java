/*
 * Base model group for a piece of device content. It holds the descriptive strings of the content,
 * its tags, parameters and colour, and the UUID of the device it belongs to. A new source must
 * call prepareIdentity before initIdentity, which sets the device UUID and the content name.
 * Serialization adds two keys, "device_uuid" and "content_name", to what the superclass reads and
 * writes. The metadata, state-report and meter hooks do nothing in this class.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.InvalidUUIDException;
import com.drarovan.base.serial.binary.InvalidCharInStringException;
import com.drarovan.base.serial.binary.UnknownStringEncodingException;
import com.drarovan.base.serial.binary.UnknownTypeIdentifierException;
import com.drarovan.base.serial.file.DeviceFileContext;
import com.drarovan.base.serial.file.DocumentConversionException;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataClassNameException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.base.serial.json.InvalidItemFoundInObjectListException;
import com.drarovan.base.serial.json.ScannerException;
import com.drarovan.base.serial.json.UnexpectedIdentifierException;
import com.drarovan.base.serial.json.UnexpectedTokenException;
import com.drarovan.base.serial.json.ValueOutOfRangeException;
import com.drarovan.flt.device.DeviceId;
import com.drarovan.flt.file.format.DeviceMetaData;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.CouldNotReadRelationshipItemException;
import com.drarovan.ramona.serial.DocumentReader;
import com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException;
import com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException;
import com.drarovan.ramona.serial.MissingPropertyException;
import com.drarovan.ramona.serial.NullValueNotAllowedException;
import com.drarovan.ramona.serial.StringTooLongException;
import com.drarovan.ramona.serial.StringTooShortException;
import com.drarovan.ramona.serial.UnexpectedObjectTypeException;
import com.drarovan.ramona.serial.UnknownClassIDException;
import com.drarovan.ramona.serial.UnknownClassNameException;
import com.drarovan.ramona.serial.UnknownEnumValueException;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import unnamed.Asserts;
import unnamed.BaseHandle;
import unnamed.BooleanSetting2;
import unnamed.CacheFile;
import unnamed.IntegerSetting;
import unnamed.MeterSource;
import unnamed.TextResolver;
import unnamed.UndoRegistry;
import unnamed.VoiceStack;

/**
 * A source of device content: its identity and the metadata that describe its device.
 */
public abstract class Source extends com.drarovan.ramona.core.Group {
    /**
     * The text fields start empty rather than null, so their getters return "" until a subclass
     * fills them.
     */
    protected String deviceName = "";
    protected String creator = "";
    protected String comment = "";
    protected String description = "";
    protected String contentName = "";
    protected String category = "";
    /**
     * Null until initIdentity runs or a document supplies a UUID.
     */
    protected UUID deviceUuid;
    /**
     * Starts as an empty array, not null.
     */
    private String[] tags = new String[0];
    private Object params;
    private Object colorValue;
    private String identityName;
    /**
     * Set only by prepareIdentity and checked by initIdentity to enforce the call order.
     */
    private boolean identityPrepared;
    /**
     * Starts as TextResolver.EMPTY, so getTextResolver is non-null until setTextResolver is given
     * null.
     */
    private TextResolver textResolver = TextResolver.EMPTY;

    protected Source() {
    }

    /** Readies a new source before its identity is set. */
    protected void prepareIdentity() {
        identityPrepared = true;
    }

    /** Sets the device the content belongs to and the content's name. */
    protected void initIdentity(final UUID uuid, final String name) {
        // The check is a Java assert, so it runs only when assertions are enabled. Without them,
        // calling initIdentity first goes ahead silently.
        assert Asserts.check(identityPrepared);
        this.deviceUuid = uuid;
        this.identityName = name;
        // The name goes to both identityName and contentName; only contentName is read and written
        // by serialization.
        this.contentName = name;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getCreator() {
        return creator;
    }

    public String getComment() {
        return comment;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public UUID getDeviceUuid() {
        return deviceUuid;
    }

    /**
     * Returns the stored array itself, so writing into it changes this source's tags.
     */
    public String[] getTags() {
        return tags;
    }

    public void setTags(final String[] tags) {
        // Stores the caller's array without copying it, and accepts null.
        this.tags = tags;
    }

    /** The parameters of the device the content belongs to. */
    public Object getParams() {
        return params;
    }

    public void setParams(final Object params) {
        this.params = params;
    }

    public Object getColorValue() {
        return colorValue;
    }

    public void setColorValue(final Object colorValue) {
        this.colorValue = colorValue;
    }

    /** The resolver of the localized texts of the content. */
    public TextResolver getTextResolver() {
        return textResolver;
    }

    protected void setTextResolver(final TextResolver textResolver) {
        this.textResolver = textResolver;
    }

    /** Reads the device the content belongs to and the content's name. */
    @Override
    public void readFrom(DocumentReader aqx) throws com.drarovan.base.serial.CannotConvertTypeException, com.drarovan.base.serial.InvalidClassIdentifierException, com.drarovan.base.serial.InvalidDocumentException, com.drarovan.base.serial.InvalidPropertyIdentifierException, com.drarovan.base.serial.InvalidUUIDException, com.drarovan.base.serial.binary.InvalidCharInStringException, com.drarovan.base.serial.binary.UnknownStringEncodingException, com.drarovan.base.serial.binary.UnknownTypeIdentifierException, com.drarovan.base.serial.file.DocumentConversionException, com.drarovan.base.serial.file.IncorrectMaginNumberException, com.drarovan.base.serial.file.InvalidDocumentVersionException, com.drarovan.base.serial.file.InvalidFileHeaderException, com.drarovan.base.serial.file.InvalidMetaDataClassNameException, com.drarovan.base.serial.file.InvalidMetaDataValueException, com.drarovan.base.serial.file.MissingMetaDataValueException, com.drarovan.base.serial.file.UnknownSerializationFormatException, com.drarovan.base.serial.file.UnnamedMetaValueException, com.drarovan.base.serial.file.UnsupportedFileFormatVersionException, com.drarovan.base.serial.json.InvalidItemFoundInObjectListException, com.drarovan.base.serial.json.ScannerException, com.drarovan.base.serial.json.UnexpectedIdentifierException, com.drarovan.base.serial.json.UnexpectedTokenException, com.drarovan.base.serial.json.UnknownTypeIdentifierException, com.drarovan.base.serial.json.ValueOutOfRangeException, com.drarovan.ramona.serial.CannotReadAbstractObjectException, com.drarovan.ramona.serial.CouldNotReadRelationshipItemException, com.drarovan.ramona.serial.ExpectedStringToObjectMapForPerDisplayRelationshipException, com.drarovan.ramona.serial.InvalidNumberOfObjectsInOneToManyRelationshipException, com.drarovan.ramona.serial.MissingPropertyException, com.drarovan.ramona.serial.NullValueNotAllowedException, com.drarovan.ramona.serial.StringTooLongException, com.drarovan.ramona.serial.StringTooShortException, com.drarovan.ramona.serial.UnexpectedObjectTypeException, com.drarovan.ramona.serial.UnknownClassIDException, com.drarovan.ramona.serial.UnknownClassNameException, com.drarovan.ramona.serial.UnknownEnumValueException, com.drarovan.ramona.serial.ValueOutOfRangeException, java.io.IOException {
        // The superclass reads its own properties first; this method then adds the two keys of its
        // own.
        super.readFrom(aqx);
        final Object uuid = aqx.read("device_uuid");
        // A value that is missing or not a UUID leaves the current deviceUuid as it is.
        if (uuid instanceof UUID) {
            deviceUuid = (UUID) uuid;
        }
        // The current contentName is passed as the default, so the value is kept when the document
        // lacks the key.
        contentName = aqx.readString("content_name", contentName);
    }

    /** Writes the device the content belongs to and the content's name. */
    @Override
    public void write(final com.drarovan.ramona.serial.DocumentWriter writer) throws com.drarovan.base.io.WriteException {
        super.write(writer);
        // Written even when null, as it is before initIdentity or a read has set it.
        writer.write("device_uuid", deviceUuid);
        writer.write("content_name", contentName);
    }

    public Map getMetaData() {
        // The base class has no metadata to give and returns null.
        return null;
    }

    /**
     * Does nothing in this class: the map is ignored and neither declared exception is thrown.
     */
    public void setMetaData(Map map) throws InvalidMetaDataValueException, MissingMetaDataValueException {
    }

    public void reportState(boolean debounce, BiConsumer consumer) {
    }

    public MeterSource findMeterSource(String streamId) {
        // No stream of this source provides meters, so every id gives null.
        return null;
    }
}
