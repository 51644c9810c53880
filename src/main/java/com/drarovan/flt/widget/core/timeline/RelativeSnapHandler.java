package com.drarovan.flt.widget.core.timeline;

import unnamed.ToolSet;

/**
 * Selects the knife tool of the tool set when run.
 */
final class RelativeSnapHandler implements Runnable {
    final ToolSet target;

    RelativeSnapHandler(ToolSet target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.selectKnifeTool();
    }
}
