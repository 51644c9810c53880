package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.Group;
import unnamed.DeviceNodeFacet;

/**
 * Helpers for the nodes of device trees.
 */
public final class NodeUtil {

    private NodeUtil() {
    }

    /**
     * Takes the node out of the group that holds it.
     */
    public static void detach(final DeviceNodeFacet node) {
        if (node instanceof Group && ((Group) node).getParent() != null) {
            ((Group) node).attach(null, null);
        }
    }
}
