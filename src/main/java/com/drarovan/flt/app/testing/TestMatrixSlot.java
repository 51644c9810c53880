/*
 * Test wrapper for a slot that reads, creates and clears its note clip. The same target is used
 * both as a HostContext and as a LauncherSlot.
 */
package com.drarovan.flt.app.testing;

import unnamed.HostContext;
import unnamed.LauncherSlot;

public class TestMatrixSlot extends TestSlotOrScene {
   public TestMatrixSlot(final DrarovanStudioTest test, final HostContext target) { super(test, target); }

   public TestNoteClipEvent getNoteClip() {
      return perform(((HostContext)target)::getContextNode, TestNoteClipEvent.class);
   }

   public TestNoteClipEvent createNoteClip() {
      getRoot();
      // After the clip is created, its wrapper is obtained by reading the slot's context node
      // again.
      run(((LauncherSlot)target)::createNoteClip);
      return getNoteClip();
   }

   /** The slot's clip, none while the slot is empty: reading it changes nothing. */
   public TestNoteClipEvent getClipEvent() {
      return getNoteClip();
   }

   public void clearClip() {
      perform((Runnable)((HostContext)target)::clearSlot);
   }
}
