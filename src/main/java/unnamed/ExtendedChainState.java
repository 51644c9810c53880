package unnamed;

/**
 * TODO
 */
public interface ExtendedChainState {
}
