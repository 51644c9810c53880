package com.drarovan.flt.document.core.master.device;

/**
 * A handle named by an index text, such as "IN" or "OUT".
 */
public interface NamedDevice {
    String getIndexText();
}
