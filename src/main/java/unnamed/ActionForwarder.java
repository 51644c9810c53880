/*
 * Listens for processor changes and, on each one, refreshes the target held by the given action
 * owner.
 */
package unnamed;

import com.drarovan.ramona.core.ProcessorAdapter;
import com.drarovan.ramona.core.ProcessorLookup;

class ActionForwarder extends ProcessorAdapter {
    ActionForwarder(final ActionOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onProcessorChanged(final ProcessorLookup lookup) {
        owner.target.refresh();
    }

    final ActionOwner owner;
}
