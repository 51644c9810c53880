package unnamed;

import com.drarovan.ramona.core.EditTransaction;

/**
 * The edit of a zone edit handler that spreads the key ranges of the selected zones evenly over
 * the keyboard.
 */
class DistributeKeysTransaction extends EditTransaction {
    final ZoneEditHandler handler;

    DistributeKeysTransaction(final ZoneEditHandler handler) {
        this.handler = handler;
    }
}
