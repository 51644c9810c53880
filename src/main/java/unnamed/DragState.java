package unnamed;

import java.util.List;

/**
 * The state of a drag of envelope events: the events, the times they had when the drag began,
 * and the current offset. Applying a drag mode moves the events by the offset.
 */
public class DragState {

    private final Project project;
    private final List events;
    private final double[] startTimes;
    private double offset;

    public DragState(final Project project, final List events) {
        this.project = project;
        this.events = events;
        this.startTimes = new double[events.size()];
        for (int i = 0; i < startTimes.length; i++) {
            startTimes[i] = ((CurveNode) events.get(i)).getTime();
        }
    }

    public Project getProject() {
        return project;
    }

    public List getEvents() {
        return events;
    }

    public double getOffset() {
        return offset;
    }

    public void setOffset(final double offset) {
        this.offset = offset;
    }

    public void apply(final DefaultDragMode mode) {
        for (int i = 0; i < startTimes.length; i++) {
            mode.place((CurveNode) events.get(i), startTimes[i], offset);
        }
    }
}
