package unnamed;

import java.util.List;

/**
 * Records the fade-in drag of an audio event as note expression events of the event's lane, in the
 * same form NoteExpressionRecorder records its fade-out: one per move, carrying the slope from the
 * previous point.
 */
final class PitchCurveWriter implements PointerHandler {
    private double lastX;
    private double lastY;
    private final List points;
    private final int laneIndex;

    PitchCurveWriter(final List points, final int laneIndex) {
        this.points = points;
        this.laneIndex = laneIndex;
    }

    @Override
    public void onPress(final double x, final double y, final PointerInfo pointerInfo) {
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public void onMove(final double x, final double y) {
        this.points.add(new EventRecord(this.lastX, EventType.NOTE_EXPRESSION, 0, this.laneIndex, 5, this.lastY,
                ClipEventSerializer.computeGradient(this.lastX, x, this.lastY, y)));
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public void onRelease() {
        // The closing event carries 0.0 where each move event carries its slope.
        this.points.add(new EventRecord(this.lastX, EventType.NOTE_EXPRESSION, 0, this.laneIndex, 5, this.lastY, 0.0));
    }
}
