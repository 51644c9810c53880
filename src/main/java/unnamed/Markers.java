package unnamed;

/**
 * TODO
 */
public class Markers {
}
