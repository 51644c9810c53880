/*
 * Sends a MIDI message carrying the latest value, but only when it differs from the last value
 * sent.
 */
package unnamed;

import com.drarovan.extension.controller.api.MidiOut;

public class MidiChangeSender {
   public void send(MidiOut midiOut, int command, int channel, int data) {
      if (this.value != this.lastSent) {
         // Puts command in the high nibble and channel in the low one, e.g. command 11 and channel
         // 2 give 176 | 2 = 178.
         int status = command << 4 | channel;
         midiOut.sendMidi(status, data, this.value);
         this.lastSent = this.value;
      }

   }

   public void setValue(int value) {
      this.value = value;
   }

   private int value = 0;
   /**
    * Starting at -1 lets the first send go out even while value is still 0.
    */
   private int lastSent = -1;
}
