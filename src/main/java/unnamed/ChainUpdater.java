package unnamed;

import java.util.List;

/**
 * Brings the chain's item list in line with the wanted groups: groups no longer wanted leave it, and wanted
 * groups are moved or inserted to stand at their wanted index.
 */
class ChainUpdater {

    final ChainSelectionBase owner;

    ChainUpdater(final ChainSelectionBase owner) {
        this.owner = owner;
    }

    void update(final List current, final List wanted) {
        current.retainAll(wanted);
        for (int i = 0; i < wanted.size(); i++) {
            final Object group = wanted.get(i);
            final int at = current.indexOf(group);
            if (at != i) {
                if (at >= 0) {
                    current.remove(at);
                }
                current.add(Math.min(i, current.size()), group);
            }
        }
    }
}
