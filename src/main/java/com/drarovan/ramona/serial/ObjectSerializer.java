package com.drarovan.ramona.serial;

import unnamed.LaneFilter;
import unnamed.SerializationInfo;

/**
 * Decides which objects are written: those that its filter accepts.
 */
public class ObjectSerializer {

    private final LaneFilter filter;

    public ObjectSerializer(final LaneFilter filter) {
        this.filter = filter;
    }

    /** Whether the object described by info is written; without a filter every object is. */
    public boolean shouldSerialize(final SerializationInfo info) {
        return filter == null || filter.accepts(info);
    }
}
