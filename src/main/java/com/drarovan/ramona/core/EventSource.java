package com.drarovan.ramona.core;

/**
 * Marker for the sources of events an editable source takes them from.
 */
public interface EventSource {
}
