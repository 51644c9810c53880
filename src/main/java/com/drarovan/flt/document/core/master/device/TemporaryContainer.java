package com.drarovan.flt.document.core.master.device;

/**
 * A container that holds devices only for a while, such as during a drag.
 */
public interface TemporaryContainer {
}
