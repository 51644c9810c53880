package com.drarovan.flt.widget.core.timeline;

import unnamed.ToolSet;

/**
 * Selects the pointer tool of the tool set when run.
 */
final class AdaptiveGridHandler implements Runnable {
    final ToolSet target;

    AdaptiveGridHandler(ToolSet target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.selectPointerTool();
    }
}
