/*
 * A CairoSurface that also frees a native surface and device-context pair on release, and keeps a
 * static count of active surfaces.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.graphics.cairo.CairoSurface;

import unnamed.Checks;

class Win32CairoSurface extends CairoSurface {

    static int activeSurfaceCount = 0;

    private long surfaceHandle;
    private long mDC;

    @Override
    public void release() {
        super.release();
        // Only a nonzero handle is disposed and counted down; both fields are zeroed afterwards,
        // so a repeated release only calls super.release.
        if (surfaceHandle != 0) {
            dispose(surfaceHandle, mDC);

            activeSurfaceCount--;
            assert Checks.check(activeSurfaceCount >= 0);

        }
        surfaceHandle = 0;
        mDC = 0;
    }

    private static native void dispose(long hwnd, long hdc);

}
