package unnamed;

/**
 * TODO
 */
public interface TimelineMapping {
}
