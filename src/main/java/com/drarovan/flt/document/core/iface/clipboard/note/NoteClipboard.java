package com.drarovan.flt.document.core.iface.clipboard.note;

import java.util.List;
import java.util.Map;

import unnamed.OrderedMarker;

/**
 * Concrete note clipboard. The display name switches to plural once the count exceeds one.
 */
public class NoteClipboard extends AbstractNoteClipboard {
   public NoteClipboard(final List items, final OrderedMarker targets, final double includeSource, final double selection, final double insertionPoint, final boolean triggerTime, final Map targetTrack) {
      super(items, targets, includeSource, selection, insertionPoint, triggerTime, targetTrack);
   }

   @Override
   public String getDisplayName() {
      return (this.getItemCount() > 1) ? "Notes" : "Note";
   }
}
