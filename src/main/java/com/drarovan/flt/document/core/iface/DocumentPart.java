package com.drarovan.flt.document.core.iface;

/**
 * A named part of a document object, such as the contents of a device.
 */
public interface DocumentPart {
}
