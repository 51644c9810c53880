package unnamed;

/**
 * One of the 16 MIDI channels (index 0 to 15); one instance stands for each, and it says whether
 * notes of a container use it.
 */
public final class MidiChannel extends NoteChannel {
    public static final int COUNT = 16;

    private static final MidiChannel[] CHANNELS = new MidiChannel[COUNT];

    static {
        for (int i = 0; i < COUNT; i++) {
            CHANNELS[i] = new MidiChannel(i);
        }
    }

    private final int index;
    private boolean used;

    private MidiChannel(final int index) {
        super(index);
        this.index = index;
    }

    public static MidiChannel forIndex(final int index) {
        if (index < 0 || index >= COUNT) {
            throw new IllegalArgumentException("no MIDI channel " + index);
        }
        return CHANNELS[index];
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isUsed() {
        return this.used;
    }

    public void setUsed(final boolean used) {
        this.used = used;
    }

    @Override
    public String toString() {
        return "Channel " + (this.index + 1);
    }
}
