package unnamed;

/**
 * The component of a lane that knows the kinds of event regions it shows.
 */
public interface EventRegionTypes {
}
