/*
 * Serializer that first rejects every entry with the type id tested below and then applies its
 * parent's lane filter rules; its behaviour matches ExcludingSerializer exactly.
 */
package com.drarovan.flt.document.file;

import com.drarovan.ramona.serial.ObjectSerializer;

import unnamed.LaneFilter;
import unnamed.SerializationInfo;

final class ExcludingSerializerAlt
        extends ObjectSerializer {
    ExcludingSerializerAlt(final LaneFilter laneFilter) {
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
