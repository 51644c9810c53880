package com.drarovan.extension.api.util.midi;

/**
 * A MIDI message of at most three bytes: a status byte and two data bytes.
 */
public class ShortMidiMessage {

   private final int status;
   private final int data1;
   private final int data2;

   public ShortMidiMessage(final int status, final int data1, final int data2) {
      this.status = status & 0xFF;
      this.data1 = data1 & 0x7F;
      this.data2 = data2 & 0x7F;
   }

   public int getStatusByte() {
      return status;
   }

   /** The channel, 0 to 15, of a channel message. */
   public int getChannel() {
      return status & 0x0F;
   }

   public int getData1() {
      return data1;
   }

   public int getData2() {
      return data2;
   }

   @Override
   public String toString() {
      return String.format("%02X %02X %02X", status, data1, data2);
   }
}
