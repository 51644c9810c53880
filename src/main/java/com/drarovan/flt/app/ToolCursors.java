package com.drarovan.flt.app;

import com.drarovan.windowing_system.MouseCursor;

/**
 * The mouse cursors of the clip and curve drag tools. Those the application already names are
 * the same cursors; the clip fade cursor is its own.
 */
public final class ToolCursors
{
    public static final MouseCursor clipExtendTool = StudioApplication.clipExtendTool;
    public static final MouseCursor clipExtendLoopTool = StudioApplication.clipExtendLoopTool;
    public static final MouseCursor curvatureInTool = StudioApplication.curvatureInTool;
    public static final MouseCursor curvatureOutTool = StudioApplication.curvatureOutTool;
    public static final MouseCursor curveDragTool = StudioApplication.curveDragTool;
    public static final MouseCursor clipFadeTool = new MouseCursor("clip_fade");

    private ToolCursors()
    {
    }
}
