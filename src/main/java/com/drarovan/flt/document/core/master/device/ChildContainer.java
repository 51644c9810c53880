package com.drarovan.flt.document.core.master.device;

/**
 * The part of a device that holds its child devices, such as its layers or its MIDI mappings.
 */
public interface ChildContainer {

    /** The owner of the layers this container holds: the container itself when it holds layers, else null. */
    default LayerOwner getRoot() {
        return this instanceof LayerOwner ? (LayerOwner) this : null;
    }
}
