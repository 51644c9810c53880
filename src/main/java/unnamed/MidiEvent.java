package unnamed;

/**
 * A short MIDI message of three bytes: the status byte and two data bytes.
 */
public class MidiEvent implements StreamEvent {

    private final int data1;
    private final int data2;
    private final int data3;

    /**
     * @param data1 the status byte, 0x80 to 0xFF
     * @param data2 the first data byte
     * @param data3 the second data byte
     */
    public MidiEvent(int data1, int data2, int data3) {
        this.data1 = data1 & 0xFF;
        this.data2 = data2 & 0x7F;
        this.data3 = data3 & 0x7F;
    }

    public int getData1() {
        return data1;
    }

    public int getData2() {
        return data2;
    }

    public int getData3() {
        return data3;
    }

    /** The kind of message: the status byte without its channel. */
    public int getType() {
        return data1 & 0xF0;
    }

    public int getChannel() {
        return data1 & 0x0F;
    }

    public boolean isPitchBend() {
        return getType() == 0xE0;
    }

    /** The 14-bit pitch bend value, 0 to 16383 with 8192 in the middle. */
    public int getPitchBendValue() {
        return data2 | (data3 << 7);
    }

    /** True for channel pressure (aftertouch) messages. */
    public boolean isPressure() {
        return getType() == 0xD0;
    }

    public int getPressureValue() {
        return data2;
    }

    /** True for control change messages. */
    public boolean isController() {
        return getType() == 0xB0;
    }

    public int getControllerNumber() {
        return data2;
    }

    public int getControllerValue() {
        return data3;
    }
}
