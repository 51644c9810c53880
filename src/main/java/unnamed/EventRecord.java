package unnamed;

import com.drarovan.base.io.DataReader;
import com.drarovan.base.io.DataWriter;
import java.io.IOException;

/**
 * One event of a clip as the engine reads it: time, event type id, item (key or index), lane,
 * curve type, value and slope. Records sort by time, then by type id.
 */
public class EventRecord implements Comparable<EventRecord> {

    private final double time;
    private final EventType type;
    private final int typeId;
    private final int item;
    private final int lane;
    private int curveType;
    private final double value;
    private final double slope;

    public EventRecord(final double time, final EventType type, final int item, final int lane, final int curveType,
        final double value, final double slope) {
        this.time = time;
        this.type = type;
        this.typeId = type.getId();
        this.item = item;
        this.lane = lane;
        this.curveType = curveType;
        this.value = value;
        this.slope = slope;
    }

    public EventRecord(final double time, final EventType type, final int item, final int lane, final double value) {
        this(time, type, item, lane, 0, value, 0.0);
    }

    /** Reads one record as write wrote it; the type is known by its id only. */
    public EventRecord(final DataReader in) throws IOException {
        this.time = in.readDouble();
        this.typeId = in.readInt();
        this.type = null;
        this.item = in.readInt();
        this.lane = in.readInt();
        this.curveType = in.readInt();
        this.value = in.readDouble();
        this.slope = in.readDouble();
    }

    /** The start record of an audio event: at the time, on the lane, holding where in its source it starts. */
    public static EventRecord forAudioEvent(final AudioClipEvent event, final int lane, final double time) {
        return new EventRecord(time, EventType.AUDIO_NOTE_START, event.getIndex(), lane, event.getSourceStart());
    }

    public void write(final DataWriter out) throws IOException {
        out.writeDouble(time);
        out.writeInt(typeId);
        out.writeInt(item);
        out.writeInt(lane);
        out.writeInt(curveType);
        out.writeDouble(value);
        out.writeDouble(slope);
    }

    public void setCurveType(final int curveType) {
        this.curveType = curveType;
    }

    @Override
    public int compareTo(final EventRecord other) {
        final int byTime = Double.compare(time, other.time);
        return byTime != 0 ? byTime : Integer.compare(typeId, other.typeId);
    }
}
