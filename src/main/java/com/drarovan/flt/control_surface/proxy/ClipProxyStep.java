package com.drarovan.flt.control_surface.proxy;

/**
 * One cell of a clip proxy's step grid; it tells the observers when its state changes.
 */
final class ClipProxyStep {
   private final ClipProxy mClip;
   private final int mX;
   private final int mY;
   private int mNoteState;
   private boolean mHasSelectedNote;

   ClipProxyStep(ClipProxy clip, int x, int y) {
      mClip = clip;
      mX = x;
      mY = y;
   }

   /** 0 empty, 1 a note continues through the cell, 2 a note starts in it. */
   void setNoteState(int noteState) {
      if (noteState != mNoteState) {
         mNoteState = noteState;
         mClip.sendNoteStateToObservers(mX, mY, noteState);
      }
   }

   void setHasSelectedNote(boolean hasSelectedNote) {
      mHasSelectedNote = hasSelectedNote;
   }

   boolean hasSelectedNote() {
      return mHasSelectedNote;
   }
}
