package com.drarovan.flt.document.core.iface.clipboard.note;

import unnamed.HeaderContext;
import unnamed.Target3;

/**
 * Visitor for the contents of note clips under a name of its own; clip content points dispatch
 * to it through insertContents.
 */
public interface NoteInsertionVisitor extends NoteContentsInserter
{
   Target3 visitClipContentsNote(ClipContentsNoteInsertionPoint point, HeaderContext context);

   @Override
   default Target3 insertContents(ClipContentsNoteInsertionPoint point, HeaderContext context)
   {
      return visitClipContentsNote(point, context);
   }
}
