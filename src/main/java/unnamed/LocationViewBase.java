package unnamed;

/**
 * TODO
 */
public class LocationViewBase {
}
