/*
 * Titled top-level window for the dummy display. It keeps a title, a window state and an optional
 * parent, and it turns changes of position, size and state into window events posted to the
 * display. Setters and handlers compare against the current values first, so an unchanged value
 * posts nothing, except the maximize and iconify handlers, which always post. The four-argument
 * setBounds records bounds in separate fields and leaves x, y, width, height and the event stream
 * untouched.
 */
package com.drarovan.dummy_windowing_system;

import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowState;

import unnamed.Assertions;
import unnamed.WindowCloseRequestEvent;
import unnamed.WindowMovedEvent;
import unnamed.WindowResizedEvent;
import unnamed.WindowStateEvent;
import unnamed.WindowTitledShownEvent;

public class DummyTitledWindowHandle
        extends DummyTopLevelWindowHandle
        implements
        TitledWindowHandle {
    private String title;
    /**
     * x3, y3, width2 and height2 are written only by the four-argument setBounds.
     */
    int x3;
    int y3;
    int width2;
    int height2;
    /**
     * Starts as NORMAL; changed by setState and by the maximize and iconify handlers.
     */
    private WindowState windowState = WindowState.NORMAL;
    private final DummyTitledWindowHandle parentWindow;

    public DummyTitledWindowHandle(
            DummyDisplay dummy,
            DummyTitledWindowHandle dummyWindow,
            int x,
            int y,
            int width,
            int height) {
        super(dummy, x, y, width, height);
        // A parent, when given, must belong to the same display as this window.
        assert Assertions.check(dummyWindow == null || dummyWindow.getDisplay() == dummy);
        parentWindow = dummyWindow;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setPosition(int x, int y, boolean animated) {
        assert Assertions.check(!isDisposed(), "Window has been disposed");
        if (x != this.x || y != this.y) {
            this.x = x;
            this.y = y;
            // Posts a move event only when a coordinate changed; for example, moving from (10,20)
            // to (10,20) posts nothing.
            postEvent(new WindowMovedEvent(this, x, y));
        }
    }

    @Override
    public void setSize(int width, int height, boolean animated) {
        assert Assertions.check(!isDisposed(), "Window has been disposed");
        if (width != this.width || height != this.height) {
            this.width = width;
            this.height = height;
            postEvent(new WindowResizedEvent(this, width, height));
        }
    }

    @Override
    public void setBounds(
            int x,
            int y,
            int width,
            int height,
            boolean posAnimated,
            boolean sizeAnimated) {
        // Applies position, then size, so up to two events are posted, with the move first.
        setPosition(x, y, posAnimated);
        setSize(width, height, sizeAnimated);
    }

    @Override
    protected void onShow() {
        // Runs the base show first, so the shown event is posted before the titled-shown event.
        super.onShow();
        postEvent(new WindowTitledShownEvent(this));
    }

    protected void handleWindowCloseRequestEvent() {
        postEvent(new WindowCloseRequestEvent(this));
    }

    protected void handleWindowMovedEvent(int x, int y) {
        synchronized (this) {
            if (x != this.x || y != this.y) {
                this.x = x;
                this.y = y;
                postEvent(new WindowMovedEvent(this, x, y));
            }
        }
    }

    protected void handleWindowResizedEvent(int width, int height) {
        // Compares and updates while holding the shared lock, which is the same lock getWidth and
        // getHeight read under.
        synchronized (lock) {
            if (width != this.width || height != this.height) {
                this.width = width;
                this.height = height;
                postEvent(new WindowResizedEvent(this, width, height));
            }
        }
    }

    protected void handleWindowMaximizedEvent() {
        // Records the new windowState before posting the event, so getState matches it.
        windowState = WindowState.MAXIMIZED;
        postEvent(new WindowStateEvent(this, WindowState.MAXIMIZED));
    }

    protected void handleWindowIconifiedEvent() {
        // Unlike setState, these handlers post the event even when the state is already the same.
        windowState = WindowState.MINIMIZED;
        postEvent(new WindowStateEvent(this, WindowState.MINIMIZED));
    }

    @Override
    public WindowState getState() {
        return windowState;
    }

    @Override
    public void setBounds(int px, int py, int w, int h) {
        // Stores the bounds only in the separate fields; x, y, width and height keep their values,
        // and no event is posted.
        this.x3 = px;
        this.y3 = py;
        this.width2 = w;
        this.height2 = h;
    }

    @Override
    public void minimize() {
        // Goes through setState, so minimizing an already minimized window posts nothing.
        setState(WindowState.MINIMIZED);
    }

    @Override
    public void maximize() {
        setState(WindowState.MAXIMIZED);
    }

    @Override
    public void setLayer(int layer) {}

    @Override
    public void setState(WindowState state) {
        // Posts a state event only on a real change; for example, NORMAL to MAXIMIZED posts, while
        // MAXIMIZED to MAXIMIZED does not.
        if (state != windowState) {
            windowState = state;
            postEvent(new WindowStateEvent(this, state));
        }
    }

    @Override
    public void setBounds(int x2, int y2, int w2, int h2, int layer) {}
}
