/*
 * Implements a popup window on top of the top-level handle. Its native window is created as a
 * child of the display's first shown window, or with no parent when none is shown. Moves and
 * resizes always queue native updates. Native activation, close and state notifications only check
 * the calling thread and dispatch no events. It always reports offscreen rendering and accepts any
 * back-buffer size.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.PopupWindowHandle;
import com.drarovan.windowing_system.ScaleListener;

import unnamed.GlSupport;

import static unnamed.Checks.check;
import static unnamed.Checks.verify;

public class Win32PopupWindowHandle extends Win32TopLevelWindowHandle implements PopupWindowHandle {
    public Win32PopupWindowHandle(Win32Display display, int x, int y, int width, int height, ScaleListener scaleListener) {
        super(display, x, y, width, height, scaleListener);
    }

    @Override
    protected long acquireDeviceContext(boolean offscreenRenderer) {
        // The parent is looked up each time a device context is acquired. With no shown window,
        // parent id 0 is passed.
        Win32TopLevelWindowHandle root = display.firstShownWindow();
        long parentId = root != null ? root.mWindowId : 0L;
        return create(display.nativePtr, originX, originY, width, height, parentId, 1, offscreenRenderer);
    }

    @Override
    protected boolean supportsGlRendering() {
        return GlSupport.popupGl();
    }

    private native long create(long displayPtr, int x, int y, int width, int height, long parentWindowId, int mode, boolean offscreenRenderer);

    @Override
    public void setPosition(int x, int y) {
        // Always notifies the native side, so the assertion in setOrigin requires the new position
        // to differ from the current one.
        super.setOrigin(x, y, true);
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height, true);
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        // Position is applied before size, and each step queues its own native task.
        setPosition(x, y);
        setSize(width, height);
    }

    @Override
    public boolean isOffscreenRendering() {
        return true;
    }

    @Override
    protected void handleActivatedEvent() {
        // Activation, like the other native notifications below, produces no event for a popup;
        // only the calling thread is checked.
        assert check(isNativeThread());
    }

    @Override
    protected void handleDeactivatedEvent() {
        assert check(isNativeThread());
    }

    @Override
    protected void handleWindowCloseRequestEvent() {
        assert check(isNativeThread());
    }

    @Override
    protected void handleWindowMaximizedEvent() {
        assert check(isNativeThread());
    }

    @Override
    protected void handleWindowFullscreenEvent() {
        assert verify(isNativeThread());
    }

    @Override
    protected void handleWindowRestoredEvent() {
        assert check(isNativeThread());
    }

    @Override
    protected void handleWindowIconifiedEvent() {
        assert verify(isNativeThread());
    }

    @Override
    protected void handleWindowMovedEvent(int x, int y) {
        assert verify(isNativeThread());
    }

    @Override
    protected void handleWindowResizedEvent(int width, int height) {
        assert verify(isNativeThread());
    }

    @Override
    protected boolean isBackBufferCompatible(int newWidth, int newHeight) {
        // Any new size reuses the existing back buffer, unlike titled windows, which compare
        // against their last reported size.
        return true;
    }
}
