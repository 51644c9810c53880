package com.drarovan.windowing_system;

import unnamed.ClipboardContent;

/**
 * Where a drag started: it hears how the drag finished, which is the drop notification of the
 * content it handed out.
 */
public interface DragSource extends DropListener {
   void onDragFinished(DropOperation operation, boolean internal, ClipboardContent content);

   @Override
   default void onDrop(DropOperation operation, boolean internal, ClipboardContent content) {
      onDragFinished(operation, internal, content);
   }
}
