package com.drarovan.flt.widget.core.timeline;

import unnamed.ToolSet;

/**
 * Selects the time selection tool of the tool set when run.
 */
final class GridSnapHandler implements Runnable {
    final ToolSet target;

    GridSnapHandler(ToolSet target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.selectTimeSelectionTool();
    }
}
