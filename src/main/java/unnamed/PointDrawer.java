package unnamed;

/**
 * TODO
 */
public interface PointDrawer {
}
