package unnamed;

import com.drarovan.ramona.core.EditTransaction;

/**
 * The edit of a zone edit handler that spreads the ranges of the selected zones evenly from 0 to
 * 127.
 */
class DistributeVelocityFromZeroTransaction extends EditTransaction {
    final ZoneEditHandler handler;

    DistributeVelocityFromZeroTransaction(final ZoneEditHandler handler) {
        this.handler = handler;
    }
}
