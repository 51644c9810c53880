package com.drarovan.extension.controller.api;

/**
 * An input of notes from a controller into the host, which tracks can record from.
 */
public interface NoteInput
{
   /**
    * The dimensions of per-note expression; the ordinal is what the engine is sent.
    */
   enum NoteExpression
   {
      NONE,
      PITCH,
      GAIN,
      PAN,
      TIMBRE,
      PRESSURE
   }

   /**
    * Makes the input take expressive MIDI, one channel a note from baseChannel on, with the given
    * pitch bend range in semitones.
    */
   void setUseExpressiveMidi(boolean useExpressiveMidi, int baseChannel, int pitchBendRange);
}
