package unnamed;

/**
 * TODO
 */
public class LocationView {
}
