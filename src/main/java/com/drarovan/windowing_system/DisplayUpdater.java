/*
 * Swaps a display's clipboard content while holding its own lock; content that is analyzable and
 * non-empty is also dispatched to the display, and a transfer event with the old and new content
 * always follows.
 */
package com.drarovan.windowing_system;

import unnamed.Assertions;
import unnamed.Clipboard;
import unnamed.ClipboardContent;
import unnamed.TransferEvent;

class DisplayUpdater extends Clipboard {
   public DisplayUpdater(Display display) {
      super(display);
   }

   @Override
   public void swapContent(ClipboardContent content) {
      assert Assertions.check(content != null);

      synchronized (this) {
         ClipboardContent oldContent = getContent();
         super.swapContent(content);
         Display display = getDisplay();
         if (content.isAnalyzable() && !content.isEmpty())
            display.dispatchEvent(content);
         display.dispatchAction(new TransferEvent(display, oldContent, content));
      }
   }
}
