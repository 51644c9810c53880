package unnamed;

/**
 * TODO
 */
public class ChainUpdater {
}
