package unnamed;

/**
 * TODO
 */
public class Tracker {
}
