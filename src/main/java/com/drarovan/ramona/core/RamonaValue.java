package com.drarovan.ramona.core;

import unnamed.SettableDoubleValue;

/**
 * A value of the document model: it can be set, and it hands out adapters for what works on it,
 * such as the recorder of its automation.
 */
public interface RamonaValue extends SettableDoubleValue {
    /** The adapter of the given class for this value, or null when it has none. */
    Object getAdapter(Class type);
}
