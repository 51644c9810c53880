package unnamed;

/**
 * TODO
 */
public class RouteIndex {
}
