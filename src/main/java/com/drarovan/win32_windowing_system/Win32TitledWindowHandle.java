/*
 * Implements a titled top-level window. Setters on the UI thread record values locally and queue
 * task objects that reach native calls on the native thread. Handlers on the native thread update
 * cached geometry and state and dispatch window events. windowX, windowY, windowWidth and
 * windowHeight cache the last known native geometry so that repeated move and resize reports are
 * filtered out. windowState follows maximize, fullscreen, restore and iconify notifications and is
 * consulted only by the resize filter.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.GestureType;
import com.drarovan.windowing_system.ScaleListener;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowState;

import unnamed.ActivatedEvent;
import unnamed.WindowCloseRequestEvent;
import unnamed.DeactivatedEvent;
import unnamed.GlSupport;
import unnamed.WindowMovedEvent;
import unnamed.WindowResizedEvent;
import unnamed.WindowStateEvent;

import static unnamed.Checks.check;
import static unnamed.Checks.verify;

public class Win32TitledWindowHandle extends Win32TopLevelWindowHandle implements TitledWindowHandle {

    /**
     * The last value given to setTitle, stored before the native change task is queued.
     */
    private String title;

    private final Win32TitledWindowHandle parentHandle;
    private final boolean startMaximized;
    private final boolean startFullscreen;

    /**
     * Last size limits accepted by the four-argument setBounds; left untouched when that call
     * finds the window destroyed.
     */
    int minX;
    int minY;
    int maxX;
    int maxY;
    /**
     * Set only by setState: true after a FULLSCREEN request, false after any other state.
     */
    boolean fullscreen;

    /**
     * Null until scheduleCreate runs; handleWindowResizedEvent asserts it is set.
     */
    private WindowState windowState;

    public Win32TitledWindowHandle(Win32Display display, Win32TitledWindowHandle parent, int x, int y, int width, int height,
        ScaleListener scaleListener, boolean startMaximized, boolean startFullscreen) {
        super(display, x, y, width, height, scaleListener);
        // Seeding the cache with the construction bounds means a first native report carrying the
        // same values dispatches no move or resize event.
        windowX = x;
        windowY = y;
        windowWidth = width;
        windowHeight = height;
        parentHandle = parent;
        this.startMaximized = startMaximized;
        this.startFullscreen = startFullscreen;
        assert check(parent == null || parent.getDisplay() == display);
    }

    @Override
    protected void scheduleCreate() {
        // The superclass schedules creation first. A fullscreen start then also queues a
        // fullscreen state request.
        super.scheduleCreate();
        if (startFullscreen) {
            setState(WindowState.FULLSCREEN);
        }
        // Fullscreen wins over maximized: with both flags true the initial state is FULLSCREEN.
        windowState = startFullscreen ? WindowState.FULLSCREEN
            : (startMaximized ? WindowState.MAXIMIZED : WindowState.NORMAL);
    }

    @Override
    protected boolean supportsGlRendering() {
        return GlSupport.titledGl();
    }

    @Override
    protected long acquireDeviceContext(boolean offscreenRenderer) {
        assert verify(isNativeThread());
        // The parent handle object itself is passed, not its id, together with mode 1 and the
        // start-maximized flag.
        return create(display.nativePtr, parentHandle, originX, originY, width, height, 1, startMaximized, offscreenRenderer);
    }

    @Override
    public void setOrigin(int x, int y, boolean notifyNative) {
        super.setOrigin(x, y, notifyNative);
    }

    @Override
    public void setSize(int width, int height, boolean notifyNative) {
        super.setSize(width, height, notifyNative);
    }

    @Override
    public void setBounds(int x, int y, int width, int height, boolean notifyPosition, boolean notifySize) {
        // Position is applied before size, each with its own notify flag.
        setOrigin(x, y, notifyPosition);
        setSize(width, height, notifySize);
    }

    @Override
    public void setTitle(String title) {
        // The title is kept on the UI thread right away; the native title changes only when the
        // queued task runs.
        this.title = title;
        post(new TitleChangeTask(this, title));
    }

    static native void changeTitle(long windowId, String title);

    @Override
    protected void handleActivatedEvent() {
        assert verify(isNativeThread());
        dispatchEvent(new ActivatedEvent(this));
    }

    @Override
    protected void handleDeactivatedEvent() {
        assert verify(isNativeThread());
        dispatchEvent(new DeactivatedEvent(this));
    }

    @Override
    protected void handleWindowCloseRequestEvent() {
        assert verify(isNativeThread());
        dispatchEvent(new WindowCloseRequestEvent(this));
    }

    @Override
    protected void handleWindowMaximizedEvent() {
        assert verify(isNativeThread());
        // Recording MAXIMIZED here affects only the resize filter; getState asks the native side
        // instead.
        windowState = WindowState.MAXIMIZED;
        dispatchEvent(new WindowStateEvent(this, WindowState.MAXIMIZED));
    }

    @Override
    protected void handleWindowFullscreenEvent() {
        assert verify(isNativeThread());
        windowState = WindowState.FULLSCREEN;
        dispatchEvent(new WindowStateEvent(this, WindowState.FULLSCREEN));
    }

    @Override
    protected void handleWindowRestoredEvent() {
        assert check(isNativeThread());
        // Leaving MINIMIZED here lets resize reports through again.
        windowState = WindowState.NORMAL;
        dispatchEvent(new WindowStateEvent(this, WindowState.NORMAL));
    }

    @Override
    protected void handleWindowIconifiedEvent() {
        assert verify(isNativeThread());
        // While MINIMIZED, handleWindowResizedEvent drops every size report until a restore,
        // maximize or fullscreen notification arrives.
        windowState = WindowState.MINIMIZED;
        dispatchEvent(new WindowStateEvent(this, WindowState.MINIMIZED));
    }

    @Override
    protected boolean isBackBufferCompatible(int newWidth, int newHeight) {
        // Compatible only when the new size equals the last size reported by the native side, e.g.
        // cached 800x600 and new 800x601 gives false.
        return windowWidth == newWidth && windowHeight == newHeight;
    }

    @Override
    public WindowState getState() {
        // Queried from the native side on every call. Zoomed is checked before iconic, and the
        // result is only ever MAXIMIZED, MINIMIZED or NORMAL; fullscreen is tracked separately in
        // windowState and the fullscreen flag.
        if (IsZoomed(mWindowId)) {
            return WindowState.MAXIMIZED;
        }
        if (IsIconic(mWindowId)) {
            return WindowState.MINIMIZED;
        }
        return WindowState.NORMAL;
    }

    private static native boolean IsZoomed(long windowId);

    private static native boolean IsIconic(long windowId);

    @Override
    public void setBounds(int minX, int minY, int maxX, int maxY) {
        // Preconditions: non-negative minimums and maximums no smaller than the matching minimums.
        assert verify(minX >= 0);
        assert verify(minY >= 0);
        assert verify(maxX >= minX);
        assert verify(maxY >= minY);
        assert verify(maxX <= Integer.MAX_VALUE);
        assert verify(maxY <= Integer.MAX_VALUE);

        // A destroyed window neither stores nor queues the hints; postDelayed would otherwise fail
        // its not-destroyed assertion.
        if (isDestroyed()) {
            return;
        }

        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;

        post(new SizeHintsTask(this, minX, minY, maxX, maxY));
    }

    static native void setSizeHints(long windowId, int minX, int minY, int maxX, int maxY);

    /** Asks the native side to redraw the window (Win32 host call). */
    static native void refreshWindow(long windowId);

    @Override
    public void setState(WindowState newState) {
        // Each case queues a numeric state code: NORMAL 0, MAXIMIZED 1, MINIMIZED 2, FULLSCREEN 3.
        // NORMAL and FULLSCREEN also dispatch a WindowStateEvent immediately. MAXIMIZED and
        // MINIMIZED rely on the native handlers for their events. A null state throws
        // NullPointerException from the switch.
        switch (newState) {
            case NORMAL:
                decodeKeyModifiers(0);
                dispatchEvent(new WindowStateEvent(this, WindowState.NORMAL));
                fullscreen = false;
                break;
            case MAXIMIZED:
                decodeKeyModifiers(1);
                // maximizing ends fullscreen
                fullscreen = false;
                break;
            case MINIMIZED:
                decodeKeyModifiers(2);
                fullscreen = false;
                break;
            case FULLSCREEN:
                decodeKeyModifiers(3);
                fullscreen = true;
                dispatchEvent(new WindowStateEvent(this, WindowState.FULLSCREEN));
                break;
        }
    }

    /**
     * Only queues a WindowStateTask carrying the numeric state code chosen by setState.
     */
    private void decodeKeyModifiers(int newState) {
        post(new WindowStateTask(this, newState));
    }

    static native void setWindowState(long windowId, int state);

    @Override
    public void minimize() {
        setState(WindowState.MINIMIZED);
    }

    /**
     * A static entry point that forwards the raw window handle to the native activate call.
     */
    static void activateByHandle(long handle) {
        activate(handle);
    }

    private static native void activate(long windowId);

    @Override
    public void maximize() {
        setState(WindowState.MAXIMIZED);
    }

    static native void bringToFront(long windowId);

    @Override
    public void setBounds(int captionId, int x, int y, int dragWidth, int cornerRadius) {
        // This overload only queues a CaptionAreaTask with all five values; nothing is stored on
        // the Java side.
        post(new CaptionAreaTask(this, captionId, x, y, dragWidth, cornerRadius));
    }

    @Override
    public void setLayer(int newHeight) {
        // The value is forwarded unchanged in a CaptionHeightTask.
        post(new CaptionHeightTask(this, newHeight));
    }

    static native void addOrRemoveCaptionArea(long windowId, boolean add, int captionId, int x, int y, int dragWidth, int cornerRadius);

    @Override
    public void handleGesture(int id, GestureType type, int x, int y) {
        // Gesture and tap requests are only queued; the native rendering calls run later on the
        // native thread.
        post(new PointerGestureTask(this, id, type, x, y));
    }

    static native void renderPointerGesture(long windowId, int x1, int x2, int x3, int x4);

    @Override
    public void handleTap(int x1, boolean x2, int x3, int x4) {
        post(new PointerTetherTask(this, x1, x2, x3, x4));
    }

    static native void renderPointerTether(long windowId, int x1, boolean x2, int x3, int x4);

    @Override
    protected void handleWindowMovedEvent(int x, int y) {
        assert verify(!isUiThread());

        // Both coordinates must be -32000 to be skipped, so (-32000, 10) is still processed.
        if (x == -32000 && y == -32000) {
            // Ignore the (-32000, -32000) position
            return;
        }

        // Only a real change dispatches. With cached (100, 50), a report of (100, 50) does
        // nothing, while (120, 50) updates the cache and sends one WindowMovedEvent.
        if (x != windowX || y != windowY) {
            windowX = x;
            windowY = y;
            dispatchEvent(new WindowMovedEvent(this, x, y));
        }
    }

    @Override
    protected void handleWindowResizedEvent(int newWidth, int newHeight) {
        assert verify(!isUiThread());
        assert check(windowState != null);
        // With cached 800x600 in NORMAL state, a report of 1024x768 updates the cache and
        // dispatches. The same report while MINIMIZED is dropped and the cache keeps 800x600.
        if (windowState != WindowState.MINIMIZED && (newWidth != windowWidth || newHeight != windowHeight)) {
            windowWidth = newWidth;
            windowHeight = newHeight;
            dispatchEvent(new WindowResizedEvent(this, newWidth, newHeight));
        }
    }

    private native long create(long nativeDisplay, Win32TopLevelWindowHandle parent, int originX, int originY, int width, int height,
        int mode, boolean maximized, boolean offscreenRenderer);

    /**
     * Last geometry seen from the native side, seeded by the constructor and updated only by the
     * move and resize handlers.
     */
    private int windowX;
    private int windowY;
    private int windowWidth;
    private int windowHeight;

    /** Moves the window; with force the native window is moved too (see setOrigin). */
    @Override
    public void setPosition(int x, int y, boolean force) {
        // The force flag becomes setOrigin's notifyNative.
        setOrigin(x, y, force);
    }
}
