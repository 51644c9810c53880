package unnamed;

/**
 * TODO
 */
public interface TimelineOption {
}
