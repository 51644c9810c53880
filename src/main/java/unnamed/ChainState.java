package unnamed;

/**
 * TODO
 */
public class ChainState {
}
