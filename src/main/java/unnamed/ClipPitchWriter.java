package unnamed;

import java.util.List;

/**
 * Records the fade-in drag of an arranger clip as fade events, in the same form
 * PathSegmentCollector records its fade-out: one per move, carrying the slope from the previous
 * point.
 */
final class ClipPitchWriter implements PointerHandler {
    private double lastX;
    private double lastY;
    private final List records;

    ClipPitchWriter(final List records) {
        this.records = records;
    }

    @Override
    public void onPress(final double x, final double y, final PointerInfo pointerInfo) {
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public void onMove(final double x, final double y) {
        this.records.add(new EventRecord(this.lastX, EventType.ARRANGER_CLIP_FADE, 0, 0, 0, this.lastY,
                ClipEventSerializer.computeGradient(this.lastX, x, this.lastY, y)));
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public void onRelease() {
        this.records.add(new EventRecord(this.lastX, EventType.ARRANGER_CLIP_FADE, 0, 0, 0, this.lastY, 0.0));
    }
}
