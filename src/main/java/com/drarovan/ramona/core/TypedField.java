package com.drarovan.ramona.core;

/**
 * A field of a group whose descriptor declares its type and default value.
 */
public interface TypedField {

    /** What a field declares about its values. */
    interface Descriptor {
        /** The value a new field gets; null when there is none. */
        Object getDefaultValue();
    }

    Descriptor getDescriptor();
}
