package com.drarovan.flt.document.file;

import com.drarovan.ramona.serial.RelationshipFilters;
import com.drarovan.ramona.serial.RelationshipSerializer;

/**
 * Writes the remote control pages of device contents.
 */
public class RemoteControlsSerializer extends RelationshipSerializer {

    public RemoteControlsSerializer(final RelationshipFilters filters) {
        super(filters);
    }
}
