package unnamed;

/**
 * TODO
 */
public class BoxContainers {
}
