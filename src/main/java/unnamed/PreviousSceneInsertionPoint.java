/*
 * Turns a launcher slot into a place to insert a scene: the slot's target node is cast to a
 * container, and a scene insertion point is built in its enclosing group track at that node's own
 * index.
 */
package unnamed;

import com.drarovan.flt.control_surface.proxy.ClipLauncherSlotProxy;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.clipboard.clip.SceneInsertionPoint;

/**
 * Inserts a new scene before the scene of a launcher slot.
 */
public class PreviousSceneInsertionPoint extends ClipboardInsertionPoint {

    private final ClipLauncherSlotProxy slot;

    public PreviousSceneInsertionPoint(final ClipLauncherSlotProxy slot) {
        super(slot);
        this.slot = slot;
    }

    @Override
    protected Element2 getInsertTarget() {
        final ContainerNode2 target = (ContainerNode2) slot.getTarget();
        if (target == null) {
            return null;
        }
        // A slot with no target, or a target with no group track above it, gives a null insert
        // target.
        final GroupTrack group = (GroupTrack) target.getAncestor(GroupTrack.class);
        return group != null ? new SceneInsertionPoint(group, target.getIndex(), null) : null;
    }

    @Override
    protected BrowseRoot getBrowseRoot() {
        return null;
    }
}
