package com.drarovan.flt.widget.core.timeline;

import unnamed.DisplayHost;
import unnamed.InputEvent;
import unnamed.WarpMode2;

/**
 * Switches the tool set back to the tool that was current before an input event changed it.
 */
final class ToolChangeAction implements Runnable {
    final DisplayHost host;
    final WarpMode2 windowMode;
    final InputEvent event;
    final int previousTool;

    ToolChangeAction(DisplayHost host, WarpMode2 windowMode, InputEvent event, int previousTool) {
        this.host = host;
        this.windowMode = windowMode;
        this.event = event;
        this.previousTool = previousTool;
    }

    @Override
    public void run() {
        this.windowMode.getToolSet().setCurrentTool(this.previousTool);
    }
}
