package unnamed;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.serial.ScopedSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of note containers that keep one lane of notes per channel and lane type. The lanes are
 * found by channel index (x) and type (y); the MIDI channels the container shows are kept beside
 * them.
 */
public abstract class NoteChannelBase extends AbstractLaneContainer {
    private final Map<Long, Lane> lanes = new LinkedHashMap<>();
    private final List midiChannels = new ArrayList();
    private TimeUnitFormat format;

    protected NoteChannelBase() {
    }

    private static long key(final int x, final int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    protected void setFormat(final TimeUnitFormat format) {
        this.format = format;
    }

    public TimeUnitFormat getFormat() {
        return this.format;
    }

    /** Sets up the channels and ends the creation of the container; the base keeps the lanes it has. */
    public void initialize() {
        finishCreation();
    }

    /** Takes the lanes of another container of notes. */
    protected void initFrom(final Group group) {
        if (group instanceof NoteChannelBase && group != this) {
            this.lanes.clear();
            this.lanes.putAll(((NoteChannelBase) group).lanes);
        }
    }

    public void readFrom(final ScopedSource source) throws InvalidDocumentException {
    }

    public void writeTo(final ScopedSource sink) {
    }

    public abstract LaneModel getModel();

    protected abstract boolean allowsMultipleChannels();

    protected abstract Comparator getComparator();

    public abstract int getMinChannel();

    public abstract int getMaxChannel();

    public abstract void removeChannels(int activeMask);

    /** The lanes, sorted with getComparator(). */
    public List getChannelList() {
        final List list = new ArrayList(this.lanes.values());
        final Comparator comparator = getComparator();
        if (comparator != null) {
            Collections.sort(list, comparator);
        }
        return list;
    }

    /** The number of lanes. */
    public int size() {
        return this.lanes.size();
    }

    /** The lane at the position in getChannelList() order. */
    public ChannelNotes getChannelAt(final int i) {
        return (ChannelNotes) getChannelList().get(i);
    }

    /** Starts with no lanes and no channels shown. */
    protected void setupChannels() {
        this.lanes.clear();
        this.midiChannels.clear();
    }

    /** The lookup of the processors the container runs its layout on. */
    protected com.drarovan.ramona.core.ProcessorLookup getProcessorLookup() {
        return getLookup();
    }

    /** Shows a MIDI channel once. */
    protected void addChannel(final MidiChannel channel) {
        if (!this.midiChannels.contains(channel)) {
            this.midiChannels.add(channel);
        }
    }

    public List getMidiChannels() {
        return this.midiChannels;
    }

    public void addLane(final Lane laneBase, final int channelType) {
        this.lanes.put(key(laneBase.getChannel(), channelType), laneBase);
    }

    protected void removeLane(final Lane laneBase, final int channelType, final boolean selected) {
        this.lanes.values().remove(laneBase);
    }

    @Override
    protected void clearLanes() {
        this.lanes.clear();
        super.clearLanes();
    }

    public abstract IndexedLane getIndexedLane(int x, int y, boolean selected);

    public abstract IndexedLane getOrCreateIndexedLane(int x, int y, boolean selected);

    /** The lane of channel x and type y, or of the nearest lower channel of that type. */
    public Lane findLaneInRange(final int x, final int y, final boolean selected) {
        for (int i = x; i >= 0; i--) {
            final Lane lane = this.lanes.get(key(i, y));
            if (lane != null) {
                return lane;
            }
        }
        return null;
    }

    public Lane findLane(final int x, final int y, final boolean selected) {
        return this.lanes.get(key(x, y));
    }

    /** The lane of channel x and type y, made when there is none. */
    public Lane ensureLane(final int x, final int y, final boolean selected) {
        Lane lane = findLane(x, y, selected);
        if (lane == null) {
            lane = ChannelNotes.of(this.format, x, y);
            this.lanes.put(key(x, y), lane);
            lane.attach("lanes", this);
        }
        return lane;
    }

    public abstract Lane getLane(int x, int y);

    // The lane container's view of the channels: its model and lane order are the channels' own,
    // and a lane it makes is the notes of one channel and type.

    @Override
    public LaneModel getLaneModel() {
        return getModel();
    }

    /** The lane of the key (slot) and channel (index). */
    @Override
    protected Lane createLane(final int slot, final int index) {
        return ChannelNotes.of(this.format, index, slot);
    }

    @Override
    protected Comparator getLaneComparator() {
        return getComparator();
    }
}
