package com.drarovan.flt.library.metadata.master;

/**
 * Metadata found for a device or file: its name, and the key and value it is indexed under.
 */
public interface MetadataEntry {

    String getName();

    /** The key the entry is indexed under, such as a plug-in id. */
    Object getKey();

    Object getValue();

    /** The descriptor the entry was read from. */
    MetadataDescriptor getDescriptor();

    /** The id the plug-in host knows the entry by: its key as text. */
    default String getId() {
        return String.valueOf(getKey());
    }

    /** Whether the host can be asked about the entry: only when the descriptor it was read from is known. */
    default boolean isSupported() {
        return getDescriptor() != null;
    }
}
