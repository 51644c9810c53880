package com.drarovan.flt.document.core.master.device;

/**
 * The part of a layer device's description that holds its layers.
 */
public interface LayerCollection {
}
