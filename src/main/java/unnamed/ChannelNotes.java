package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

/**
 * The lane of the notes of one channel and key of an instrument: its slot is the key, its index
 * the channel.
 */
public class ChannelNotes extends Lane {
    private final TimeUnitFormat format;

    protected ChannelNotes(final TimeUnitFormat format, final int channel, final int key) {
        this.format = format;
        setChannel(channel);
        setIndex(channel);
        setSlot(key);
        setKey(key);
        setLaneModel(LaneModel.INSTRUMENT);
    }

    public static ChannelNotes of(final TimeUnitFormat format, final int channel, final int key) {
        return new ChannelNotes(format, channel, key);
    }

    public TimeUnitFormat getFormat() {
        return this.format;
    }

    public int getChannelIndex() {
        return getChannel();
    }

    /** The notes that overlap start to end. */
    public List collectNotes(final double start, final double end) {
        return getEventsInRange(start, end);
    }

    /** Widens the lane to take in start to end. */
    public void insertRange(final double start, final double end) {
        extendRange(start, end);
    }

    public void addNote(final InstrumentNote note) {
        addNoteEvent(note);
    }

    /** A note put into the lane is at the lane's key and channel. */
    @Override
    public void insertElement(final Object element) {
        if (element instanceof InstrumentNote) {
            ((InstrumentNote) element).setKey(getKey());
            ((InstrumentNote) element).setChannel(getChannel());
        }
        super.insertElement(element);
    }

    /** Makes the lane the parent of the note. */
    public void attachNote(final InstrumentNote note) {
        if (note instanceof Group && ((Group) note).getParent() != this) {
            ((Group) note).attach("notes", this);
        }
    }
}
