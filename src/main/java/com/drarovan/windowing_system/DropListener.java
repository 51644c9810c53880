package com.drarovan.windowing_system;

import unnamed.ClipboardContent;

/**
 * Receives notifications about drop events in a top-level window.
 */
public interface DropListener {
   /**
    * Called when some content has been dropped into the window.
    * @param operation Operation to perform on the content.
    * @param content Content being dropped.
    */
   void onDrop(DropOperation operation, boolean internal, ClipboardContent content);
}
