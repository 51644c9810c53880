/*
 * Runnable that carries a paint target, a content node and a preset collection, and applies the
 * collection to the node through the target's handler when run. It does nothing if the target or
 * key is null.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.flt.document.core.iface.ContentNode;

import unnamed.PaintTarget;
import unnamed.PresetCollection;

class DeferredApplyTask implements Runnable {

    final PaintTarget target;
    final ContentNode key;
    final PresetCollection value;
    final AutomationLaneWidget2 outer;

    DeferredApplyTask(AutomationLaneWidget2 outer, PaintTarget target, ContentNode key, PresetCollection value) {
        this.outer = outer;
        this.target = target;
        this.key = key;
        this.value = value;
    }

    public void run() {
        if (target != null && key != null) {
            target.getHandler().apply(key, value);
        }
    }
}
