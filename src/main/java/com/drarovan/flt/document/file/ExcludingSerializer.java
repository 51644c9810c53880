/*
 * Serializer that rejects every entry with the type id tested below and leaves all other entries
 * to its parent's lane filter rules; DeviceContentsDocument uses it as its module serializer.
 */
package com.drarovan.flt.document.file;

import com.drarovan.ramona.serial.ObjectSerializer;

import unnamed.LaneFilter;
import unnamed.SerializationInfo;

final class ExcludingSerializer
        extends ObjectSerializer {
    ExcludingSerializer(final LaneFilter laneFilter) {
        super(laneFilter);
    }

    @Override
    public boolean shouldSerialize(final SerializationInfo serializationInfo) {

        // type id 15 is never serialized
        if (serializationInfo.getTypeId() == 15) {
            return false;
        }

        return super.shouldSerialize(serializationInfo);
    }
}
