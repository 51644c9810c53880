/*
 * Gives the clipboard an insertion point for a launcher slot. It wraps the slot's target as a
 * launcher clip insertion point and offers no browse root.
 */
package unnamed;

import com.drarovan.flt.control_surface.proxy.ClipLauncherSlotProxy;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipLauncherClipInsertionPoint;

/**
 * Inserts into a launcher slot, replacing what it holds.
 */
public class ReplaceSlotInsertionPoint extends ClipboardInsertionPoint {

    private final ClipLauncherSlotProxy slot;

    public ReplaceSlotInsertionPoint(final ClipLauncherSlotProxy slot) {
        super(slot);
        this.slot = slot;
    }

    @Override
    protected Element2 getInsertTarget() {
        final ContainerNode2 target = (ContainerNode2) slot.getTarget();
        // An empty slot (null target) yields no insert target.
        return target != null ? new ClipLauncherClipInsertionPoint(target, null) : null;
    }

    @Override
    protected BrowseRoot getBrowseRoot() {
        return null;
    }
}
