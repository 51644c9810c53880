/*
 * Runnable that shifts the velocities of the drag action's edited notes by its current offset. The
 * shift is made relative to the reference note, through the velocity editor of that note's
 * destination.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.MidiNoteTarget;
import unnamed.Note;
import unnamed.SequencerHost;

class VelocityAdjustTask implements Runnable {
  final AdjustNoteVelocityDragAction action;

  VelocityAdjustTask(final AdjustNoteVelocityDragAction action) {
    this.action = action;
  }

  @Override
  public void run() {
    // Does nothing without a reference event, or with a missing or empty edit list.
    if(this.action.mReferenceEvent != null && this.action.mEditEvents != null && !this.action.mEditEvents.isEmpty()) {
      Note note = (Note)this.action.mReferenceEvent.getEvent();
      MidiNoteTarget noteDestination = note.getDestination();
      SequencerHost track = (SequencerHost)this.action.mNoteSequenceWidget.getContext().getHost();
      // Also skipped when the note has no destination or the track has editing disabled. The
      // offset is narrowed to float.
      if(noteDestination != null && track.isEditingEnabled()) {
        noteDestination.getVelocityEditor().offsetVelocities(this.action.mEditEvents, note, 0, (float)this.action.mVelocityOffset);
      }

    }
  }
}
