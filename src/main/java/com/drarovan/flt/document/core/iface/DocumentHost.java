package com.drarovan.flt.document.core.iface;

/**
 * The document a view is shown for, handed to the views it creates. It adds no members of its
 * own.
 */
public interface DocumentHost {
}
