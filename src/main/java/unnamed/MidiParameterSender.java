/*
 * Keeps two 7-bit controller values, a current one and a pending one, and sends each only when it
 * differs from what was last sent for it. Every message uses status shifted up four bits ORed with
 * the channel. For example, status 11 on channel 2 gives 178. The pending value goes to index + 8
 * and the current value to index. forceValue marks its value as already sent, and setValue ignores
 * input for 250 ms after a forced value.
 */
package unnamed;

import com.drarovan.extension.controller.api.MidiOut;

public class MidiParameterSender {
    public void sendMidi(MidiOut out, int status, int channel, int index) {
        // Sends nothing when both values match their last-sent values, so calling this repeatedly
        // only emits changes.
        if (this.pendingValue != this.lastSentPending) {
            assert BuiltInExtensionsChecks.require(this.pendingValue >= 0);

            assert BuiltInExtensionsChecks.require(this.pendingValue < 128);

            out.sendMidi(status << 4 | channel, index + 8, this.pendingValue);
            this.lastSentPending = this.pendingValue;
        }

        if (this.currentValue != this.sentValue) {
            assert BuiltInExtensionsChecks.require(this.currentValue >= 0);

            assert BuiltInExtensionsChecks.require(this.currentValue < 128);

            out.sendMidi(status << 4 | channel, index, this.currentValue);
            this.sentValue = this.currentValue;
        }

    }

    /**
     * Values outside 0 to 127 fail the assertions when assertions are enabled; otherwise they are
     * clamped below.
     */
    public void setValue(int value) {
        assert BuiltInExtensionsChecks.require(value >= 0);

        assert BuiltInExtensionsChecks.require(value < 128);

        // Updates are ignored for 250 ms after a forced value.
        if (this.lastUpdateTime + 250L < System.currentTimeMillis()) {
            if (value > 127) {
                this.currentValue = 127;
            } else if (value < 0) {
                this.currentValue = 0;
            } else {
                this.currentValue = value;
            }

        }
    }

    /**
     * Setting sentValue as well means a forced value is not echoed by the next sendMidi.
     */
    public void forceValue(int value) {
        assert BuiltInExtensionsChecks.require(value >= 0);

        assert BuiltInExtensionsChecks.require(value < 128);

        this.lastUpdateTime = System.currentTimeMillis();
        this.currentValue = value;
        this.sentValue = value;
    }

    /**
     * Not checked or clamped here, so only the assertions in sendMidi guard its range.
     */
    public void setPendingValue(int value) {
        this.pendingValue = value;
    }

    private int currentValue = 0;
    /**
     * -1 is never a valid value, so the initial current value of 0 is sent on the first sendMidi.
     */
    private int sentValue = -1;
    private int pendingValue = 0;
    /**
     * -1 for the same reason, so the initial pending value of 0 is sent once too.
     */
    private int lastSentPending = -1;
    /**
     * 0 puts the 250 ms window in the past, so setValue takes effect from the start.
     */
    private long lastUpdateTime = 0L;
}
