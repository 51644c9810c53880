/*
 * Concrete note clipboard that only supplies a display name: "Notes" for more than one item,
 * otherwise "Note", including for an empty clipboard.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import java.util.List;
import java.util.Map;

import unnamed.OrderedMarker;

public class NoteClipboard extends AbstractNoteClipboard {
   public NoteClipboard(final List items, final OrderedMarker source, final double position, final double startPosition, final double endPosition, final boolean relativeTiming, final Map noteMap) {
      super(items, source, position, startPosition, endPosition, relativeTiming, noteMap);
   }

   @Override
   public String getDisplayName() {
      return (this.getItemCount() > 1) ? "Notes" : "Note";
   }
}
