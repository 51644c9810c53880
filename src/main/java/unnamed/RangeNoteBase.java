package unnamed;

import com.drarovan.base.geom.DoubleRange;

/**
 * A note of a track that spans a range of values: it draws itself and its outline, copies itself,
 * and says whether it overlaps a range.
 */
public abstract class RangeNoteBase {
    private final Track2 track;

    protected RangeNoteBase(final Track2 track) {
        this.track = track;
    }

    /** The track the note belongs to. */
    public Track2 getTrack() {
        return track;
    }

    public abstract double getEndValue();

    public abstract double getStartValue();

    public abstract double getMidValue();

    public abstract EventCopy copyNote();

    public abstract void drawNote(RenderContext vg);

    public abstract void drawNoteOutline(RenderContext vg);

    /** Whether the note overlaps the range; the range may be widened to cover the note. */
    public abstract boolean overlaps(RangeNoteBase note, DoubleRange range);

    protected abstract DoubleRange createRange();

    protected abstract void renderNote(GraphicsContext graphics, TimeLaneSettings settings, int x, int y);

    public abstract void paintNote(GraphicsContext graphics, Track2 track);
}
