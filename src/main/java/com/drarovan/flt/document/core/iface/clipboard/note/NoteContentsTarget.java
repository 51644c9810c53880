/*
 * Marker interface adding nothing to NoteContentsInserter; AbstractClipboardItem implements it.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

public interface NoteContentsTarget extends NoteContentsInserter
{
}
