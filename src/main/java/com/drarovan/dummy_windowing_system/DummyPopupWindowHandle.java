/*
 * Popup window handle for the dummy display. It stores position and size straight into the
 * inherited fields and posts no move or resize events.
 */
package com.drarovan.dummy_windowing_system;

import com.drarovan.windowing_system.PopupWindowHandle;

import unnamed.Assertions;

public class DummyPopupWindowHandle
        extends DummyTopLevelWindowHandle
        implements
        PopupWindowHandle {
    public DummyPopupWindowHandle(DummyDisplay display, int x, int y, int width, int height) {
        super(display, x, y, width, height);
    }

    @Override
    public void setPosition(int x, int y) {
        // The disposal check runs only when assertions are enabled; without them, a disposed
        // handle still updates.
        assert Assertions.check(!isDisposed(), "Window has been disposed");
        if (x != this.x || y != this.y) {
            this.x = x;
            this.y = y;
        }
    }

    @Override
    public void setSize(int width, int height) {
        assert Assertions.check(!isDisposed(), "Window has been disposed");
        if (width != this.width || height != this.height) {
            this.width = width;
            this.height = height;
        }
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        // Position is applied before size, and each step has its own disposal check.
        setPosition(x, y);
        setSize(width, height);
    }
}
