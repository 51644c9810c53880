/*
 * Common base for dummy windows. It stores the owning display, position, size, shown and disposed
 * flags and a menu item, and it posts shown and hidden events as visibility changes. Window events
 * reach the display through postEvent, which subclasses also use for their own events. Width and
 * height are read under a shared lock object.
 */
package com.drarovan.dummy_windowing_system;

import com.drarovan.base.geom.LongSize;
import com.drarovan.windowing_system.CursorStyles;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.NamedDataItem;
import com.drarovan.windowing_system.PlatformWindow;

import unnamed.Assertions;
import unnamed.Event;
import unnamed.WindowHiddenEvent;
import unnamed.WindowShownEvent;

abstract class DummyWindowHandle implements PlatformWindow {
    protected DummyWindowHandle(DummyDisplay display, int x, int y, int width, int height) {
        this.owner = display;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }


    @Override
    public Display getDisplay() {
        return owner;
    }

    @Override
    public void close() {
        // Closing twice fails the assertion; close itself only sets the flag.
        assert Assertions.check(!disposed, "Already disposed");
        disposed = true;
    }

    @Override
    public boolean isUiThread() {
        return owner.isEditable();
    }

    @Override
    public boolean isRenderThread() {
        return owner.isEnabled();
    }

    @Override
    public void setVisible(boolean visible) {
        assert Assertions.check(!disposed, "Window has been disposed");
        // Only a real change calls onShow or onHide, so calling setVisible(true) twice posts one
        // shown event.
        if (visible != shown) {
            shown = visible;
            if (visible) {
                onShow();
            } else {
                onHide();
            }
        }

    }

    protected void onHide() {
        postEvent(new WindowHiddenEvent(this));
    }

    protected void onShow() {
        postEvent(new WindowShownEvent(this));
    }

    protected void postEvent(Event event) {
        // Window events go through the display's dispatchAction.
        owner.dispatchAction(event);
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getY() {
        return y;
    }

    public int getWidth() {
        // Read under lock, the same lock the titled handle's resize handler holds while updating
        // the size.
        synchronized (lock) {
            return width;
        }
    }

    public int getHeight() {
        synchronized (lock) {
            return height;
        }
    }

    @Override
    public LongSize toLocal(LongSize absolutePos) {
        // Returns the position unchanged.
        return absolutePos;
    }


    @Override
    public void setScale(double d, double e) {
        // Moves the display pointer to this window's position plus the two values; for example, a
        // window at x 50 with d 2.5 gives 52.5.
        owner.moveTo(this.x + d, this.y + e);
    }

    @Override
    public void showMenu(NamedDataItem cursor, int x, int y) {
        assert Assertions.check(!disposed, "Window has been disposed");
        // Stores the item as the current cursor.
        this.cursor = cursor;
    }

    protected boolean isDisposed() {
        return disposed;
    }

    /**
     * Starts as the default cursor style.
     */
    private NamedDataItem cursor = CursorStyles.DEFAULT;
    private boolean visibleFlag = true;
    protected final DummyDisplay owner;
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected Object lock = new Object();
    /**
     * False when the window is created, so the first setVisible(true) shows it and posts a shown
     * event.
     */
    private boolean shown;
    private boolean disposed;
}
