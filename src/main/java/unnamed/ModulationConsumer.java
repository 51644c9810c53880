package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Takes the events a parameter's lanes hand on while they are drawn for the automation renderer:
 * each event the lane filter lets through and that lies in the drawn range, at its position through
 * the time mapping. A second pass after beginOverlay takes the overlay's events.
 */
public class ModulationConsumer implements RenderContext {

    private final TimeMapping mapping;
    private final LaneFilter filter;
    private double start;
    private double end;
    private boolean overlay;
    private boolean finished;
    private final List<Object[]> events = new ArrayList<Object[]>();
    private final List<Object[]> overlayEvents = new ArrayList<Object[]>();

    public ModulationConsumer(final RenderHelper helper, final TimeMapping mapping, final PaintTarget target,
        final MidiNoteTarget noteTarget, final boolean locked, final LaneFilter filter, final double start, final double end) {
        this.mapping = mapping;
        this.filter = filter;
        this.start = start;
        this.end = end;
    }

    /** The range drawn: from x, width long. */
    public void setRange(final double x, final double width) {
        this.start = x;
        this.end = x + width;
    }

    /** The events that follow belong to the overlay pass. */
    public void beginOverlay() {
        overlay = true;
    }

    @Override
    public void visit(final ItemFilter item, final PaintTarget target, final int index, final double time, final double trackTime,
        final double start, final double end, final double alpha, final boolean selected) {
        if (finished || (filter != null && !filter.accepts(item))) {
            return;
        }
        final double position = mapping != null ? time + mapping.warp(time, 0.0) : time;
        if (position < this.start || position > this.end) {
            return;
        }
        (overlay ? overlayEvents : events).add(new Object[] {item, position, alpha, selected});
    }

    /** Ends the drawing; later events are not taken. */
    public void finish() {
        finished = true;
    }

    /** The events taken, each as {item, position, alpha, selected}, in the order they came. */
    public List<Object[]> getEvents() {
        return Collections.unmodifiableList(events);
    }

    public List<Object[]> getOverlayEvents() {
        return Collections.unmodifiableList(overlayEvents);
    }
}
