package com.drarovan.flt.document.file;

import com.drarovan.flt.file.format.FloatFileFormat;
import com.drarovan.ramona.serial.ObjectSerializer;
import com.drarovan.ramona.serial.PropertyFilters;
import com.drarovan.ramona.serial.RelationshipFilters;
import com.drarovan.ramona.serial.RelationshipSerializer;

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

}
