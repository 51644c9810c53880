package unnamed;

import com.drarovan.base.geom.Orientation;

import java.util.EnumMap;
import java.util.Map;

/**
 * The scrollers of a sample lane that shows ramps (loop start, end and fade), one per axis. A lane
 * holds its registry as an attachment; a control inside the lane finds the scroller through it.
 */
public class RampRegistry {

    private final Map<Orientation, Scroller> scrollers = new EnumMap<>(Orientation.class);

    /** The scroller of the axis, made on first use. */
    public Scroller getScroller(final Orientation orientation) {
        return scrollers.computeIfAbsent(orientation, o -> new Scroller());
    }

    /** Shows the whole content: every scroller goes back to the start. */
    public void zoomToFit() {
        for (final Scroller scroller : scrollers.values()) {
            scroller.scrollTo(0L);
        }
    }

    /** The scroller of the axis in the registry of the nearest lane holding one, from component up; null if none. */
    public static Scroller findScroller(final Component component, final Orientation orientation) {
        for (Component c = component; c != null; c = c.getParent()) {
            if (c instanceof SampleLaneBase) {
                final RampRegistry registry = ((SampleLaneBase) c).getAttachment(RampRegistry.class);
                if (registry != null) {
                    return registry.getScroller(orientation);
                }
            }
        }
        return null;
    }
}
