package unnamed;

/**
 * TODO
 */
public class ChainView {
}
