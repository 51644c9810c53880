package unnamed;

/**
 * What a note editor keeps of its settings for one clip, so they come back when the clip is
 * edited again: whether the editor was active, its range, its bounds, and its time and pitch
 * ranges.
 */
public class ClipState {
    private boolean active;
    private Object range;
    private final Slot bounds = new Slot();
    private final Slot timeRange = new Slot();
    private final Slot pitchRange = new Slot();

    public boolean isActive() {
        return this.active;
    }

    public void setEnabled(final boolean enabled) {
        this.active = enabled;
    }

    public Object getRange() {
        return this.range;
    }

    public void setRange(final Object range) {
        this.range = range;
    }

    public Slot getBounds() {
        return this.bounds;
    }

    public Slot getTimeRange() {
        return this.timeRange;
    }

    public Slot getPitchRange() {
        return this.pitchRange;
    }

    /** One kept value. */
    public static final class Slot {
        private Object value;

        public Object getValue() {
            return this.value;
        }

        public void setValue(final Object value) {
            this.value = value;
        }

        /** Takes the value of the other (a slot's or a meter source's value, or the object). */
        public void assign(final Object other) {
            this.value = other instanceof Slot ? ((Slot) other).value
                : other instanceof MeterSource ? ((MeterSource) other).getValue() : other;
        }
    }
}
