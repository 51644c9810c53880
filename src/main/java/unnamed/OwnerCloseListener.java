/*
 * On close, disposes the driver it was built with; the context check runs only when assertions are
 * enabled.
 */
package unnamed;

import com.drarovan.ramona.core.AbstractListener;
import com.drarovan.ramona.core.ProcessorLookup;

class OwnerCloseListener extends AbstractListener {

    final ControlSurfaceDriver owner;

    OwnerCloseListener(final ControlSurfaceDriver owner1) {
        owner = owner1;
    }

    @Override
    public void onClose(final ProcessorLookup lookup) {
        assert Assertions3.isTrue(owner.getContext());
        ControlSurfaceDriver.disposeDriver(owner);
    }
}
