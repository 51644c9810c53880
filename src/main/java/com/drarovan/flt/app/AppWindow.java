package com.drarovan.flt.app;

import com.drarovan.base.geom.Point;

/**
 * The application's main window, as popups placed on the screen see it.
 */
public interface AppWindow {

    /** Brings the window in front of the other windows. */
    void toFront();

    /** The window's drawing area. */
    Canvas getCanvas();

    /** The drawing area of a window: its coordinates are relative to the window's origin. */
    interface Canvas {

        /** The screen point of a point of the drawing area. */
        Point toScreen(int x, int y);
    }
}
