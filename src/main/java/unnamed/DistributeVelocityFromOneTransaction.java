package unnamed;

import com.drarovan.ramona.core.EditTransaction;

/**
 * The edit of a zone edit handler that spreads the velocity ranges of the selected zones evenly
 * over velocities 1 to 127.
 */
class DistributeVelocityFromOneTransaction extends EditTransaction {
    final ZoneEditHandler handler;

    DistributeVelocityFromOneTransaction(final ZoneEditHandler handler) {
        this.handler = handler;
    }
}
