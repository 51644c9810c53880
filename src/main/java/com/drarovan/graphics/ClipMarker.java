/*
 * Plain enumeration of five markers, with DEFAULT first so its ordinal is zero.
 */
package com.drarovan.graphics;

public enum ClipMarker {
    DEFAULT,
    RGB,
    BGR,
    VRGB,
    VBGR
}
