package unnamed;

/**
 * The pending refresh of a chain selection, run by its lookup: it updates the selection, then lets
 * the next refresh be posted.
 */
public class ChainRefresher implements Runnable {

    final ChainSelectionBase owner;

    ChainRefresher(final ChainSelectionBase owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.updateSelection();
        owner.refreshAllowed = true;
    }
}
