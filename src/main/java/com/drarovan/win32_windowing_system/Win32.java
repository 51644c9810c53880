package com.drarovan.win32_windowing_system;

/**
 * The user32 and gdi32 calls the OpenGL window path needs, bound in the native windowing library.
 */
final class Win32 {
    private Win32() {
    }

    /** The device context of a window, or 0. */
    static native long GetDC(long windowId);

    static native int ReleaseDC(long windowId, long deviceContext);

    static native boolean SwapBuffers(long deviceContext);
}
