package unnamed;

/**
 * A handle on an automation lane that an edit takes hold of, such as an event or a segment.
 */
public interface LaneHandle extends SnapFilter, Describable, AutomationContext, LaneTarget {
}
