package com.drarovan.flt.document.core.iface.clipboard.track;

import unnamed.PasteOptions;
import unnamed.PasteResult;

/**
 * Tracks on the clipboard: their kind picks the insertion point they are pasted at.
 */
public interface TrackClipboardContent
{
  Object getKind();

  PasteResult pasteAt(Object insertionPoint, PasteOptions options);
}
