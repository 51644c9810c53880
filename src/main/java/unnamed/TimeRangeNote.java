/*
 * Range note over two fixed values, drawn, copied, rendered and merged through its track's editor
 * range tool. The first constructor value is stored as endValue and the second as startValue, and
 * every method passes them on in that same order. getMidValue returns startValue, so the outline
 * draws the same range as the note.
 */
package unnamed;


import com.drarovan.base.geom.DoubleRange;
public class TimeRangeNote extends RangeNoteBase {
    private final double endValue;
    private final double startValue;

    public TimeRangeNote(final Track2 track, final double value, final double value2) {
        super(track);
        this.endValue = value;
        this.startValue = value2;
    }

    @Override
    public double getEndValue() {
        return this.endValue;
    }

    @Override
    public double getStartValue() {
        return this.startValue;
    }

    @Override
    public double getMidValue() {
        return this.startValue;
    }

    @Override
    public EventCopy copyNote() {
        return new RangeEventCopy(this.getTrack(), this.endValue, this.startValue);
    }

    @Override
    public void drawNote(final RenderContext vg) {
        this.getTrack().getEditor().getRangeTool().drawRange(this.endValue, this.startValue, DrawOrder.BY_CHANNELS_AND_LANES, vg);
    }

    @Override
    public void drawNoteOutline(final RenderContext vg) {
        this.getTrack().getEditor().getRangeTool().drawRange(this.endValue, this.getMidValue(), DrawOrder.BY_CHANNELS_AND_LANES, vg);
    }

    @Override
    public boolean overlaps(final RangeNoteBase other, final DoubleRange doubleRange) {
        // Only another TimeRangeNote can overlap. When either of its values lies inside the range,
        // bounds included, the range is widened in place and true is returned. Example: range [10,
        // 20] with endValue 5 and startValue 15; 15 lies inside, so min becomes 5 and max stays
        // 20.
        if (!(other instanceof TimeRangeNote)) {
            return false;
        }
        final TimeRangeNote note = (TimeRangeNote) other;
        if ((note.endValue >= doubleRange.getMin() && note.endValue <= doubleRange.getMax()) || (note.startValue >= doubleRange.getMin() && note.startValue <= doubleRange.getMax())) {
            doubleRange.setMin(Math.min(note.endValue, doubleRange.getMin()));
            doubleRange.setMax(Math.max(note.startValue, doubleRange.getMax()));
            return true;
        }
        return false;
    }

    @Override
    protected DoubleRange createRange() {
        return new DoubleRange(this.endValue, this.startValue);
    }

    @Override
    protected void renderNote(final GraphicsContext iGraphics, final TimeLaneSettings timeLaneRenderSettings, final int x, final int y) {
        final RectPainter rect = iGraphics.getPainter().beginRect(x, y, true);
        // Built from origin plus endValue less the horizontal scroll, and from the lane height,
        // both converted to pixels, then drawn fully opaque.
        final InstrumentNote instrument = InstrumentNote.of(BeatMath.toPixels(timeLaneRenderSettings.getOrigin() + this.endValue - iGraphics.getScrollX()), BeatMath.toPixels(timeLaneRenderSettings.getLaneHeight()));
        instrument.setOpacity(1.0);
        rect.fill(instrument);
    }

    @Override
    public void paintNote(final GraphicsContext gfx, final Track2 trackObject) {
        // Uses the given track's range tool and none of this note's values.
        trackObject.getEditor().getRangeTool().paint(gfx);
    }
}
