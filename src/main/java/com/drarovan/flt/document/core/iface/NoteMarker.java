/*
 * Declares an empty interface that only extends ClipMarker, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface NoteMarker extends ClipMarker
{

}
