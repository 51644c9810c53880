package com.drarovan.flt.app;

import com.drarovan.windowing_system.MouseCursor;

/**
 * The mouse cursors of the resize drags. They are the cursors the application already registers.
 */
public final class Cursors
{
    /** Dragging the right end of an item: the application's extend-right cursor. */
    public static final MouseCursor RESIZE_RIGHT = StudioApplication.extendRightTool;

    private Cursors()
    {
    }
}
