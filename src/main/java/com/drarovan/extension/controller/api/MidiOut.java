package com.drarovan.extension.controller.api;

/**
 * A MIDI output port of a controller.
 */
public interface MidiOut
{
   void sendMidi(int status, int data1, int data2);

   /** Sends a system exclusive message given as hexadecimal digits. */
   void sendSysex(String hexString);
}
