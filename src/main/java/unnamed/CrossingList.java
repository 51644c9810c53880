package unnamed;

/**
 * TODO
 */
public class CrossingList {
}
