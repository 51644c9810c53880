package unnamed;

/**
 * TODO
 */
public class ChainFilter {
}
