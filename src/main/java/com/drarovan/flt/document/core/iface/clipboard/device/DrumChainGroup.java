/*
 * Clipboard content made of one or more nested device chains, with one of them marked as selected,
 * by default the one with the lowest order. Pasting into a parameter set applies the held devices
 * at an index. Pasting onto a drum pad builds a SampleDrumPadPaste, except when moving chains onto
 * a pad whose device is already among them.
 */
package com.drarovan.flt.document.core.iface.clipboard.device;

import java.util.List;

import unnamed.AssertUtil2;
import unnamed.Completion;
import unnamed.DrumPad;
import unnamed.HeaderContext;
import unnamed.ParamSet;
import unnamed.NestedDeviceChain;
import unnamed.Target3;

public class DrumChainGroup extends DeviceListClipboard {

    final NestedDeviceChain selectedChain;

    /**
     * Picks the chain with the smallest getOrder and keeps the earlier one on ties because the
     * test is strict; for example, orders 3, 1, 1 pick the first order-1 chain. An empty list
     * gives null, and any element that is not a NestedDeviceChain makes the cast throw.
     */
    private static NestedDeviceChain selectSmallest(final List selection) {
        NestedDeviceChain item = null;
        for (final Object local : selection) {
            final NestedDeviceChain itemLocal = (NestedDeviceChain) local;
            if ((item == null) || (itemLocal.getOrder() < item.getOrder())) {
                item = itemLocal;
            }
        }
        return item;
    }

    /**
     * The checks use Java assert statements, so they run only with assertions enabled: chains must
     * be non-null and non-empty and must contain selectedChain.
     */
    public DrumChainGroup(final List chains, final NestedDeviceChain selectedChain) {
        super(chains);
        assert AssertUtil2.isTrue(chains != null);
        assert AssertUtil2.isTrue(chains.isEmpty() == false);
        assert AssertUtil2.isTrue(selectedChain != null);
        assert AssertUtil2.isTrue(chains.contains(selectedChain));
        this.selectedChain = selectedChain;
    }

    public DrumChainGroup(final List chains) {
        this(chains, selectSmallest(chains));
    }

    @Override
    public String getLabel() {
        // Plural once more than one item is held: size 2 gives "Drum Chains", size 1 gives "Drum
        // Chain".
        return size() > 1 ? "Drum Chains" : "Drum Chain";
    }

    @Override
    protected void pasteLayers(final ParamSet target, final int insertIndex, final boolean append,
                               final Completion c) {
        target.apply(getDevices(), insertIndex, append, c);
    }

    @Override
    public Target3 createDrumPadPaste(final DrumPadInsertionPoint point, final HeaderContext headerContext) {
        final boolean copy = headerContext.isCopy();

        // A move (copy is false) onto a pad whose device is already held returns null, so no paste
        // is offered; a copy always gets a paste.
        if (getDevices().contains(point.getDrumPad().getDevice()) && (copy == false)) {
            return null;
        }

        final DrumPad drumPad = point.getDrumPad();
        // The header context's copy flag is carried into the paste.
        return new SampleDrumPadPaste(this, this, point, 0, drumPad, copy);
    }

    /** What a paste onto a drum pad puts there: the copied chains. */
    public List getSample() {
        return getDevices();
    }
}
