/*
 * Marks a parameter marker as a folder entry, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface FolderEntry extends ParamMarker {
}
