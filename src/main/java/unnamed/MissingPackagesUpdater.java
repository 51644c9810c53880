package unnamed;

import java.util.List;

/**
 * Brings a document view's list of missing packages in line with a fresh scan: packages no longer
 * missing leave it, newly missing ones join it, in the scan's order.
 */
class MissingPackagesUpdater {

    final AbstractDocumentView view;

    MissingPackagesUpdater(final AbstractDocumentView view) {
        this.view = view;
    }

    void update(final List oldMissing, final List actual) {
        final List missing = view.getMissingPackages();
        for (final Object pkg : oldMissing) {
            if (!actual.contains(pkg)) {
                missing.remove(pkg);
            }
        }
        for (int i = 0; i < actual.size(); i++) {
            final Object pkg = actual.get(i);
            if (!missing.contains(pkg)) {
                missing.add(Math.min(i, missing.size()), pkg);
            }
        }
    }
}
