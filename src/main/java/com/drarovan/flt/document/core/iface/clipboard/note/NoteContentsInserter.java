/*
 * Extends the clip insertion visitor with one method for inserting into a clip's note contents
 * under a given operation.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import com.drarovan.flt.document.core.iface.clipboard.clip.ClipInsertionVisitor;

import unnamed.HeaderContext;
import unnamed.Target3;

public interface NoteContentsInserter extends ClipInsertionVisitor
{
   Target3 insertContents(final ClipContentsNoteInsertionPoint clipContentsNoteInsertionPoint, final HeaderContext operation);
}
