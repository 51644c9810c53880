package unnamed;

/**
 * The lanes a zoomed timeline lane shows.
 */
public interface LaneMatrix {
}
