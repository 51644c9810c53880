/*
 * Undoable task from AbstractNoteClipboard.visitClipLauncher. perform prepares the chosen slot of
 * the track with the clipboard's target. run commits that slot with the destination lane before
 * the clipboard finishes with the completion.
 */
package com.drarovan.flt.document.core.iface.clipboard.note;

import unnamed.Callback2;
import unnamed.Completion;
import unnamed.Element2;
import unnamed.MidiNoteTarget;
import unnamed.TrackLane;
import unnamed.Session;
import unnamed.BaseTask;

class ClipLauncherNoteInsertAction extends BaseTask
{
   final MidiNoteTarget clipContainer;

   final int slot;

   /**
    * Receives the copy flag from visitClipLauncher, which is true for a copy or a drop across
    * documents.
    */
   final boolean replace;

   final TrackLane trackLane;

   final AbstractNoteClipboard owner;

   ClipLauncherNoteInsertAction(final AbstractNoteClipboard owner, final Session session, final Element2 context, final int mask, final MidiNoteTarget clipContainer, final int slot, final boolean replace, final TrackLane trackLane) {
      super(session, context, mask);
      this.owner = owner;
      this.clipContainer = clipContainer;
      this.slot = slot;
      this.replace = replace;
      this.trackLane = trackLane;
   }

   @Override
   public boolean isUndoable()
   {
      return true;
   }

   @Override
   protected void perform() {
      this.clipContainer.prepareSlot(this.owner.getTarget(), this.slot, this.replace);
   }

   protected void commitClipLaunch(final Completion completion) {
      // Passes the same target, slot and flag as perform, plus the lane.
      this.clipContainer.commitSlot(this.owner.getTarget(), this.slot, this.replace, this.trackLane);
      this.owner.commit(completion);
   }

   @Override
   protected void run(final Callback2 callback) {
      this.commitClipLaunch((Completion)callback);
   }
}
