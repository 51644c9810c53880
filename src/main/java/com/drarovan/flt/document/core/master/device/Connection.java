package com.drarovan.flt.document.core.master.device;

/**
 * A connection a device holds as one of its children, such as a modulation or a link; the device
 * draws it in its graph from the device to the connection.
 */
public interface Connection {
}
