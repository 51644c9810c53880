package unnamed;

/**
 * The tracks that mapping a selection onto a group made.
 */
public interface MappingResult extends TrackMapping {
}
