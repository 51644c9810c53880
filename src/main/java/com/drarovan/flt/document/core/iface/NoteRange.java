/*
 * Marks a unit value as a note range, adding no members.
 */
package com.drarovan.flt.document.core.iface;

public interface NoteRange extends UnitValue {

}
