/*
 * Base class for window handles that splits work between the UI thread and the native thread.
 * UI-thread calls update Java fields and queue Runnable tasks through post or postDelayed, which
 * wrap each task in CountedWindowTask and count it in taskCounter. Those tasks later call native
 * methods with mWindowId. The lifecycle runs as follows: scheduleCreate queues InitWindowTask;
 * createNativeWindow then sets mWindowId, calls onCreated and shows the window if it is meant to
 * be visible; close hides the window, queues disposal with a copied id and marks the handle
 * destroyed; releaseContext disposes the native window and zeroes the id.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.base.geom.LongSize;
import com.drarovan.windowing_system.CursorStyles;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.NamedDataItem;
import com.drarovan.windowing_system.PlatformWindow;
import com.drarovan.windowing_system.ScaledCursor;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.Event;
import unnamed.WindowHiddenEvent;
import unnamed.WindowShownEvent;
import unnamed.UserInteractionEvent;

import static unnamed.Checks.check;
import static unnamed.Checks.verify;

abstract class Win32WindowHandle implements PlatformWindow {

    protected Win32WindowHandle(Win32Display display, int x, int y, int width, int height) {
        this.display = display;
        originX = x;
        originY = y;
        this.width = width;
        this.height = height;
    }

    protected final void post(Runnable task) {
        // A delay of 0 queues the task without deliberate postponement.
        postDelayed(task, 0);
    }

    protected final void postDelayed(Runnable task, int delay) {
        assert verify(isUiThread());
        assert verify(!isDestroyed());
        // Counts every queued task. The assertion fails once the counter wraps past the int
        // maximum into negative values.
        int localCounter = taskCounter.getAndIncrement();
        assert verify(localCounter >= 0);
        display.postDelayed(new CountedWindowTask(this, task), delay);
    }

    protected void scheduleCreate() {
        assert verify(isUiThread());
        // Creation is queued with a 250 delay rather than run at once.
        postDelayed(new InitWindowTask(this), 250);
    }

    protected void createNativeWindow() {
        assert verify(isNativeThread());
        // Creation may happen only once per handle.
        assert verify(mWindowId == 0L);
        // A handle closed before this task runs never gets a native window, and mWindowId stays 0.
        if (destroyed) {
            return;
        }
        mWindowId = initRenderContext();
        assert verify(mWindowId != 0L);
        onCreated();
        // visible may have been set on the UI thread before the native window existed; that
        // pending show is applied here.
        if (visible) {
            onShown();
        }
    }

    /** Creates the native window on the native thread and returns its id. */
    protected abstract long initRenderContext();

    /** Called on the native thread once the native window exists. */
    protected void onCreated() {
    }

    /** Whether the native window has been created and not yet disposed. */
    protected boolean isCreated() {
        return mWindowId != 0L;
    }

    /** Whether the window has not been closed; readable from any thread. */
    public boolean isOpen() {
        return !destroyed;
    }

    @Override
    public Display getDisplay() {
        return display;
    }

    public boolean isDestroyed() {
        assert verify(isUiThread());
        return destroyed;
    }

    @Override
    public void close() {
        assert verify(isUiThread());
        // close may be called only once; a second call fails the assertion.
        assert verify(!destroyed);
        setVisible(false);
        // The id is copied here; mWindowId is zeroed on the native thread once disposed.
        long windowIdCopy = mWindowId;
        // The disposal task must be queued before destroyed is set, because postDelayed asserts
        // the handle is not destroyed.
        post(new WindowHandleLongTask(this, windowIdCopy));
        destroyed = true;
    }

    protected void releaseContext(long windowIdCopy) {
        assert verify(isNativeThread());
        dispose(windowIdCopy);
        // Zeroing the id makes isCreated false from here on.
        mWindowId = 0L;
    }

    @Override
    public final boolean isUiThread() {
        return display.isEditable();
    }

    public final boolean isNativeThread() {
        return display.isVisible();
    }

    protected native void dispose(long pointer);

    protected void dispatchEvent(Event event) {
        display.dispatchAction(event);
    }

    @Override
    public void setVisible(boolean visible) {
        assert verify(isUiThread());
        // An unchanged value queues nothing, so calling setVisible(true) twice queues one show
        // task.
        if (visible != this.visible) {
            if (visible) {
                scheduleShow();
            } else {
                scheduleHide();
            }
            this.visible = visible;
        }
    }

    public boolean isShown() {
        assert verify(isNativeThread());
        return shown;
    }

    protected void handleWindowShownEvent() {
        assert verify(!isUiThread());
        // The shown guard turns repeated native show notifications into a single WindowShownEvent;
        // the hidden handler below works the same way.
        if (!shown) {
            shown = true;
            dispatchEvent(new WindowShownEvent(this));
        }
    }

    protected void handleWindowHiddenEvent() {
        assert verify(!isUiThread());
        if (shown) {
            shown = false;
            dispatchEvent(new WindowHiddenEvent(this));
        }
    }

    protected void handleWindowUserInteractionModeEvent(boolean newInteracting) {
        assert verify(!isUiThread());
        dispatchEvent(new UserInteractionEvent(this, newInteracting));
    }

    @Override
    public int getX() {
        return originX;
    }

    @Override
    public int getY() {
        return originY;
    }

    public int getWidth() {
        // Width and height are read under lock because setSize writes them under the same lock.
        // originX and originY are read without it.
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
    public LongSize toLocal(LongSize size) {
        // No scaling here
        return size;
    }

    @Override
    public void setScale(double newX, double newY) {
        // The coordinates are offsets from the window origin: origin (100, 50) and values (10, 20)
        // move the cursor to (110, 70).
        display.moveCursorTo(originX + newX, originY + newY);
    }

    native final void showCursor(long windowId, boolean show);

    @Override
    public void showMenu(NamedDataItem cursor, int x, int y) {
        assert check(mWindowId != 0L, "Window has been disposed");
        // Cursors are compared by reference. Passing the current cursor again queues nothing.
        if (cursor != this.cursor) {
            // Hiding and showing are queued only when cursorVisible changes, so a
            // visible-to-visible switch queues just a SetCursorTask.
            if (cursor == CursorStyles.INVISIBLE) {
                if (cursorVisible) {
                    post(new HideCursorTask(this));
                    cursorVisible = false;
                }
            } else {
                if (!cursorVisible) {
                    post(new ShowCursorTask(this));
                    cursorVisible = true;
                }
                int cursorId;
                if (cursor instanceof ScaledCursor) {
                    ScaledCursor scaledCursor = (ScaledCursor) cursor;
                    cursorId = display.cursorIdOf(scaledCursor);
                } else {
                    // Any cursor that is neither INVISIBLE nor a ScaledCursor must be a
                    // CursorStyles value; anything else throws ClassCastException.
                    cursorId = ((CursorStyles) cursor).getIndex();
                }
                post(new SetCursorTask(this, cursorId));
            }
            // Stored only after the tasks are queued, and only when the cursor differs.
            this.cursor = cursor;
        }
    }

    protected void applyCursor(int cursorId) {
        assert check(isNativeThread());
        setCursor(mWindowId, cursorId);
    }

    final native void setCursor(long windowId, int cursorId);

    protected void setOrigin(int x, int y, boolean notifyNative) {
        assert verify(mWindowId != 0L, "Window has been disposed");
        // When notifying the native side, the new position must differ from the current one, e.g.
        // setOrigin(10, 20, true) at origin (10, 20) fails the assertion.
        assert verify(!notifyNative || x != originX || y != originY);
        originX = x;
        originY = y;
        if (notifyNative) {
            post(new WindowPositionTask(this, x, y));
        }
    }

    protected void setSize(int width, int height, boolean notifyNative) {
        assert verify(mWindowId != 0L, "Window has been disposed");
        // The new size is visible to getWidth and getHeight at once, before the native task runs.
        synchronized (lock) {
            this.width = width;
            this.height = height;
        }
        if (notifyNative) {
            // Only width and height go into the task.
            post(new SetWindowPosTask(this, width, height));
        }
    }

    protected void scheduleShow() {
        post(new WindowHandleCommandTask(this));
    }

    protected void scheduleHide() {
        post(new WindowUpdateTask(this));
    }

    protected void onShown() {
        assert verify(isNativeThread());
        // Shows the window only when it exists and has not already been reported as shown, so the
        // call from createNativeWindow and a queued show cannot both show it.
        if (isCreated() && !isShown()) {
            show(mWindowId);
        }
    }

    protected void onHidden() {
        assert verify(isNativeThread());
        assert verify(isShown());
        // Reset cursor on window hide
        if (!cursorVisible) {
            showCursor(mWindowId, true);
            // Restored on the native thread, which keeps cursorVisible true so that later cursor
            // changes start from a visible cursor.
            cursorVisible = true;
        }
        hide(mWindowId);
    }

    private static native void show(long id);

    private static native void hide(long id);

    protected static native void setWindowPos(long windowId, int x, int y, int width, int height, boolean noActivate,
                                              boolean ignoresAltTabBehaviour);

    protected NamedDataItem cursor = null;
    /**
     * Tracks the cursor state last requested, so that showMenu queues hide and show tasks only on
     * a change.
     */
    private boolean cursorVisible = true;
    protected final Win32Display display;
    protected int originX;
    protected int originY;
    protected int width;
    protected int height;
    /**
     * Guards width and height.
     */
    protected Object lock = new Object();
    /**
     * Written on the UI thread and read on the native thread in createNativeWindow, hence
     * volatile.
     */
    private volatile boolean visible;
    /**
     * Set and cleared only by the native show and hide handlers.
     */
    private boolean shown;
    /**
     * Zero before creation and after releaseContext; nonzero only while a native window exists.
     */
    long mWindowId;
    AtomicInteger taskCounter = new AtomicInteger(0);
    /**
     * Set by close; volatile so that isOpen can be read from any thread.
     */
    private volatile boolean destroyed;
}
