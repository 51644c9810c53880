package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Takes the events of a clip's automation lanes while the automation renderer draws them: each
 * event of a shown lane between x1 and x2, at its position through the time mapping, with whether
 * it is drawn outlined. A second pass after beginOverlay takes the overlay's events.
 */
public class AutomationRenderContext implements RenderContext {

    private final double x1;
    private final double x2;
    private final boolean outlined;
    private final TimeMapping mapping;
    private final LaneFilter shownLanes;
    private boolean overlay;
    private final List<Object[]> events = new ArrayList<Object[]>();
    private final List<Object[]> overlayEvents = new ArrayList<Object[]>();

    public AutomationRenderContext(final RenderHelper helper, final AutomationTimeline automation, final double x1,
        final double x2, final boolean outlined, final TimeMapping mapping, final LaneFilter shownLanes) {
        this.x1 = x1;
        this.x2 = x2;
        this.outlined = outlined;
        this.mapping = mapping;
        this.shownLanes = shownLanes;
    }

    /** The events that follow belong to the overlay pass. */
    public void beginOverlay() {
        overlay = true;
    }

    @Override
    public void visit(final ItemFilter item, final PaintTarget target, final int index, final double time, final double trackTime,
        final double start, final double end, final double alpha, final boolean selected) {
        if (shownLanes != null && !shownLanes.accepts(item)) {
            return;
        }
        final double position = mapping != null ? time + mapping.warp(time, 0.0) : time;
        if (position < x1 || position > x2) {
            return;
        }
        (overlay ? overlayEvents : events).add(new Object[] {item, position, alpha, selected || outlined});
    }

    /** The events taken, each as {item, position, alpha, outlined}, in the order they came. */
    public List<Object[]> getEvents() {
        return Collections.unmodifiableList(events);
    }

    public List<Object[]> getOverlayEvents() {
        return Collections.unmodifiableList(overlayEvents);
    }
}
