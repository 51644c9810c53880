package unnamed;

/**
 * TODO
 */
public class ChainRefresher {
}
