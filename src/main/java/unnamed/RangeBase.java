package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A position with an extent on an automation envelope: the value is the position, and the range
 * runs from the position to the position plus delta.
 */
public abstract class RangeBase extends Group {

    protected double position;
    protected double delta;
    private AutomationEnvelope envelope;

    protected RangeBase() {
    }

    protected void setRange(final double start, final double end, final AutomationEnvelope envelope) {
        this.position = start;
        this.delta = end - start;
        this.envelope = envelope;
    }

    protected void setPosition(final double position) {
        this.position = position;
    }

    public double getPosition() {
        return position;
    }

    public double getStart() {
        return position;
    }

    public double getEnd() {
        return position + delta;
    }

    public double getLength() {
        return delta;
    }

    public AutomationEnvelope getEnvelope() {
        return envelope;
    }

    public abstract double value();

    protected void afterCreate() {
        finishCreation();
    }

    /** Moves the range to start..end on the same envelope. */
    public void setRange(final double start, final double end) {
        setRange(start, end, envelope);
    }

    /** The points of the envelope that lie in the range (ends included), in the envelope's order. */
    public java.util.List getPoints() {
        final java.util.List points = new java.util.ArrayList();
        if (envelope != null) {
            for (Object event : envelope.getEvents()) {
                final double time = ((CurveNode) event).getTime();
                if (time >= getStart() && time <= getEnd()) {
                    points.add(event);
                }
            }
        }
        return points;
    }
}
