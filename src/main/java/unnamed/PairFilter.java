package unnamed;

/**
 * TODO
 */
public class PairFilter {
}
