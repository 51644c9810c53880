package unnamed;

/**
 * Type of the timeline bases.
 */
public interface TimelineBaseType {
}
