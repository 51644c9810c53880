package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.document.core.iface.ContentNode;
import unnamed.PaintTarget;
import unnamed.PresetCollection;

/**
 * Deletes the automation lane of a node in a mode when run; the deletion itself is the one that
 * the lane's menu also offers for its automation.
 */
final class DeleteLaneAction extends DeferredApplyTask {

    DeleteLaneAction(AutomationLaneWidget2 owner, PaintTarget target, ContentNode node, PresetCollection mode) {
        super(owner, target, node, mode);
    }
}
