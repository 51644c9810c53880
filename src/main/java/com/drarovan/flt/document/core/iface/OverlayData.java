package com.drarovan.flt.document.core.iface;

/**
 * The overlay of a device group: the names and settings its devices show on top of their own.
 */
public interface OverlayData {
}
