package com.drarovan.flt.document.core.master.device;

/**
 * What a device of a grid is attached to: a node of the package it comes from.
 */
public interface GridNode {

    /** The id of the package the node comes from. */
    String getId();
}
