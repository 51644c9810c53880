package com.drarovan.flt.document.file;

import com.drarovan.base.io.WriteException;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.flt.device.DeviceType;
import com.drarovan.flt.document.core.master.device.ChainDevice;
import com.drarovan.flt.document.core.master.device.DeviceInstance;
import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.ramona.serial.CannotReadAbstractObjectException;
import com.drarovan.ramona.serial.DocumentReader;
import com.drarovan.ramona.serial.DocumentWriter;
import com.drarovan.ramona.serial.ObjectSerializer;
import com.drarovan.ramona.serial.PropertyFilters;
import com.drarovan.ramona.serial.RelationshipFilters;
import com.drarovan.ramona.serial.RelationshipSerializer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import unnamed.CacheFile;
import unnamed.Device2;
import unnamed.DocumentRewriter;
import unnamed.FloatCoreModule;
import unnamed.ModuleRegistry;

/**
 * Device contents handler that serializes with custom module and remote control serializers.
 */
public class DeviceContentsDocument extends Canvas {

    protected DeviceContentsDocument(final FloatFileFormat floatFileFormat,
                                     final ModuleRegistry moduleRegistry) {
        // The static serializer fields below are referenced here. This is safe only because static
        // initialization completes before any constructor runs.
        super(floatFileFormat, moduleRegistry.getClassByName("float_core.device_contents"),
                moduleSerializer, remoteControlsSerializer);
    }

    private static final RelationshipSerializer remoteControlsSerializer = new RemoteControlsSerializer(RelationshipFilters.DEFAULT);
    private static final ObjectSerializer moduleSerializer = new ExcludingSerializer(PropertyFilters.DEFAULT);

    /*----- Device documents (.bwdevice): a device's type, name and parameter values -----*/

    private static DeviceContentsDocument instance;

    /** The handler of device documents, in the program's document format, with the float_core classes. */
    public static synchronized DeviceContentsDocument getInstance() {
        if (instance == null) {
            final ModuleRegistry registry = new ModuleRegistry();
            FloatCoreModule.register(registry);
            instance = new DeviceContentsDocument(FloatFileFormat.getInstance(), registry);
        }
        return instance;
    }

    /** The device as a document object: what the device writes (its type, its name and each parameter's value). */
    public DocumentRewriter toDocument(final ChainDevice device)
        throws WriteException
    {
        return new DocumentWriter().writeObject(device);
    }

    /** Device documents are devices, made by the class of device documents; other classes are refused. */
    @Override
    protected DocumentType getObjectType(final String className)
        throws CannotReadAbstractObjectException
    {
        if (!getDocumentClass().getLabel().equals(className)) {
            throw new CannotReadAbstractObjectException(className);
        }
        return objectId -> ((Device2) getDocumentClass()).clone();
    }

    /** The device a document object holds, read by the device itself; a document of another class is refused. */
    public DeviceInstance toDevice(final Object content)
        throws CannotReadAbstractObjectException
    {
        if (!(content instanceof DocumentRewriter)) {
            throw new CannotReadAbstractObjectException(String.valueOf(content));
        }
        final DocumentRewriter document = (DocumentRewriter) content;
        final DeviceInstance device =
            (DeviceInstance) getObjectType(document.getToken().getName()).createObject(null);
        device.readFrom(new DocumentReader(document));
        return device;
    }

    /** Writes the device as a device document to the file, with its name and type in the file's metadata. */
    public void write(final ChainDevice device, final File file)
        throws IOException
    {
        final Map metaData = new HashMap();
        metaData.put("device_name", device.getName());
        if (device.getDeviceType() != null) {
            metaData.put("device_uuid", device.getDeviceType().getId().toString());
        }
        try {
            write(toDocument(device), CacheFile.fromFile(file), metaData);
        } catch (final WriteException e) {
            throw new IOException("Could not write " + device.getName(), e);
        }
    }

    /**
     * Reads the device document in the file into a new device; a document that names no type or
     * name of its own takes those of the file's metadata ("device_uuid", "device_name").
     */
    public DeviceInstance readDevice(final File file)
        throws IOException, SerializationException
    {
        final DeviceInstance device = toDevice(read(CacheFile.fromFile(file)));
        final Map metaData = getFormat().readMetadata(file);
        final com.drarovan.flt.device.NativeDeviceId id = com.drarovan.flt.file.format.FileMetadataFields.getDeviceId(metaData);
        if (device.getDeviceType() == null && id != null) {
            device.setDeviceType(new DeviceType(id.getId()));
        }
        final String name = com.drarovan.flt.file.format.FileMetadataFields.getName(metaData);
        if (device.getName().isEmpty() && name != null) {
            device.setName(name);
        }
        return device;
    }
}
