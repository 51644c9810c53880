package com.drarovan.windowing_system;

import unnamed.ClipboardBuilder;
import unnamed.PointerEvent;

/**
 * Sits between a window's native pointer input and the application: it may take pointer moves
 * and releases for itself, for instance to run a drag that a touch or pen started.
 */
public interface InputFilter {
   /** True when the filter used the move and it must not be forwarded. */
   boolean consumeMove(PointerEvent event);

   boolean consumeRelease(PointerEvent event);

   /** Starts a drag of the content with the given pointer at its next move. */
   void startDrag(DragSource source, ClipboardBuilder content, int pointerId);
}
