package com.drarovan.extension.controller.api;

import com.drarovan.extension.callback.ShortMidiDataReceivedCallback;

/**
 * A MIDI input port of a controller.
 */
public interface MidiIn
{
   void setMidiCallback(ShortMidiDataReceivedCallback callback);

   /** Makes notes matching the masks (all notes when none) go to the tracks that record from it. */
   NoteInput createNoteInput(String name, String... masks);
}
