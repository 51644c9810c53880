package com.drarovan.extension.controller.api;

/**
 * A track that follows the track selection of the host.
 */
public interface CursorTrack extends Track
{
   @Override
   PinnableCursorDevice createCursorDevice();

   DeviceBank createDeviceBank(int numDevices);

   PlayingNoteArrayValue playingNotes();

   BooleanValue hasNext();

   BooleanValue hasPrevious();

   void selectNext();

   void selectPrevious();

   void selectFirst();

   void selectLast();
}
