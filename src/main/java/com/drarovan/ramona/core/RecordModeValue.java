package com.drarovan.ramona.core;

/**
 * Marker for the record modes a track offers (overdub, multi-clip or default recording).
 */
public interface RecordModeValue {
}
