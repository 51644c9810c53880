package com.drarovan.extension.callback;

/**
 * Called with each short MIDI message that arrives on a port of a controller.
 */
@FunctionalInterface
public interface ShortMidiDataReceivedCallback
{
   void midiReceived(int statusByte, int data1, int data2);
}
