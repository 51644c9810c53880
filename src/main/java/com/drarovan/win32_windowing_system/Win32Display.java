package com.drarovan.win32_windowing_system;

import com.drarovan.base.io.FileUtils2;
import com.drarovan.graphics.GraphicsFactory;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.graphics.cairo.freetype.CairoFreeTypeFontSystem;
import com.drarovan.windowing_system.Brush;
import com.drarovan.windowing_system.CursorStyles;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DropListener;
import com.drarovan.windowing_system.DropOperation;
import com.drarovan.windowing_system.FileDialog;
import com.drarovan.windowing_system.FrameTaskType;
import com.drarovan.windowing_system.NamedDataItem;
import com.drarovan.windowing_system.ParamCore;
import com.drarovan.windowing_system.PixelBuffer;
import com.drarovan.windowing_system.PopupWindowHandle;
import com.drarovan.windowing_system.ScaledCursor;
import com.drarovan.windowing_system.TextReceiver;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.WindowParams;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.lwjgl.system.Library;

import unnamed.Checks;
import unnamed.ClipboardBuilder;
import unnamed.ClipboardContent;
import unnamed.DisplayEvent2;
import unnamed.MouseEvent;
import unnamed.MouseMovedEvent;
import unnamed.RenderSupport;
import unnamed.TextEntry;
import unnamed.CacheFile;

class Win32Display extends Display
{
    final long nativePtr;
    private final Brush brush;
    private final Map handleMap = new HashMap();
    final Timer frameTimer = new Timer();
    private int nextCursorId = CursorStyles.defaultId();
    private volatile boolean repainting;
    private volatile Thread repaintThread;
    // Number of tasks handed to runOnEventThread(..)
    AtomicInteger pendingTasks = new AtomicInteger(0);
    private Thread eventThread;
    
    boolean idleRequested;
    private MouseEvent lastEvent;
    private MouseEvent anchorEvent;
    private boolean mouseCaptured;
    private boolean touchActive;
    boolean dropFinished;
    private ClipboardContent dragContent;
    private DropListener dropListener;
    boolean dropPending;
    private final Map cursorIds = new HashMap(512);
    PlatformKind platformKind = PlatformKind.WIN32;
    private final List queuedItems = new ArrayList();
    static int instanceCount;
    private Executor taskExecutor = Executors.newCachedThreadPool(new EventThreadFactory(this));
    private Win32TopLevelWindowHandle repaintWindow;
    private boolean glEnabled = RenderSupport.isGlAvailable();
    private boolean inModalLoop;
    private int defaultCursorId;
    private int textCursorId;
    private int handCursorId;
    private int resizeCursorId;
    /** Whether the on-screen keyboard is shown for a text receiver; kept by OnScreenKeyboardTask. */
    boolean onScreenKeyboardVisible;
    final native boolean userInteractionModeIsTouch(long windowId);

    final native void showOnScreenKeyboard();

    final native void hideOnScreenKeyboard();

    static
    {
        instanceCount = 0;
    }

    @Override
    public boolean isEnabled()
    {
        return false;
    }

    @Override
    public GraphicsFactory getGraphics()
    {
        return CairoFreeTypeFontSystem.getInstance();
    }

    @Override
    public void pumpEvents()
    {
    }

    private native long create();

    Win32Display(Brush brush, WindowParams config)
    {
        super(config);
        this.brush = brush;
        boolean glAvailable = RenderSupport.isGlAvailable();
        if (glAvailable)
        {
            try
            {
                Library.initialize();
            }
            catch (Throwable e)
            {
                Checks.LOG.warn("Disabling OpenGL support because there was an error loading the native library", e);
                glAvailable = false;
            }
        }

        this.glEnabled = glAvailable;
        this.nativePtr = this.create();
        this.eventThread = new EventLoopThread(this, "Win32 event dispatch thread");
        this.eventThread.start();
        waitForNativeThreadToBeInitialized(this.nativePtr);
    }

    private static native void waitForNativeThreadToBeInitialized(long handle);

    @Override
    public boolean isVisible()
    {
        return Thread.currentThread() == this.eventThread;
    }

    void disableOpenGl()
    {
        this.glEnabled = false;
    }

    @Override
    public boolean isTouchMode()
    {
        return this.glEnabled;
    }

    @Override
    public void setAnimated(boolean usePenAsMouse)
    {
        setUsePenAsMouseImpl(usePenAsMouse);
    }

    private static native void setUsePenAsMouseImpl(boolean usePenAsMouse);

    final native void processEvents(long handle);

    @Override
    public PixelBuffer createPixelBuffer(int width, int height, PixelFormat format)
    {
        return new Win32CairoBitmap(this, width, height, format);
    }

    @Override
    public TitledWindowHandle createTitledWindow(TitledWindowHandle parent, int x, int y, int width, int height, ParamCore style, boolean resizable, boolean hasTitleBar, boolean nativeDecorations)
    {
        assert Checks.check(nativeDecorations);
        Win32TitledWindowHandle window = new Win32TitledWindowHandle(this, (Win32TitledWindowHandle) parent, x, y, width, height, style, resizable, hasTitleBar);
        window.scheduleCreate();
        return window;
    }

    @Override
    public PopupWindowHandle createPopupWindow(int x, int y, int width, int height, ParamCore style)
    {
        Win32PopupWindowHandle popup = new Win32PopupWindowHandle(this, x, y, width, height, style);
        popup.scheduleCreate();
        return popup;
    }

    public Win32FileDialog createFileDialog()
    {
        return new Win32FileDialog(this);
    }

    void registerWindow(Win32TopLevelWindowHandle window)
    {
        assert Checks.check(this.isVisible());
        assert Checks.check(window != null);
        synchronized (this.handleMap)
        {
            assert Checks.check(!this.handleMap.containsKey(window.getWindowId()));
            this.handleMap.put(window.getWindowId(), window);
        }
    }

    void unregisterWindow(Win32TopLevelWindowHandle window)
    {
        assert Checks.check(this.isEditable());
        assert Checks.check(window != null);
        synchronized (this.handleMap)
        {
            assert Checks.check(this.handleMap.containsKey(window.getWindowId()));
            this.handleMap.remove(window.getWindowId());
        }
    }

    Win32TopLevelWindowHandle getTopLevelWindowHandle(long windowId)
    {
        assert Checks.check(this.isVisible());
        synchronized (this.handleMap)
        {
            return (Win32TopLevelWindowHandle) this.handleMap.get(windowId);
        }
    }

    Win32TopLevelWindowHandle firstShownWindow()
    {
        synchronized (this.handleMap)
        {
            Iterator iterator = this.handleMap.values().iterator();

            Win32TopLevelWindowHandle window;
            do
            {
                if (!iterator.hasNext())
                {
                    return null;
                }

                window = (Win32TopLevelWindowHandle) iterator.next();
            }
            while (!window.isShown());

            return window;
        }
    }

    public void initialize()
    {
    }

    @Override
    public Brush getPlatform()
    {
        return this.brush;
    }

    @Override
    public double getScale()
    {
        return 500.0D;
    }

    @Override
    public FrameTaskType getFrameTask()
    {
        return FrameTaskType.DEFAULT;
    }

    @Override
    public boolean isMapped()
    {
        return false;
    }

    @Override
    public boolean isSuspended()
    {
        return false;
    }

    @Override
    public void refreshFocus()
    {
    }

    @Override
    public void refreshMinimized()
    {
    }

    @Override
    public void setMapped(boolean captured)
    {
        this.mouseCaptured = captured;
        if (captured)
        {
            assert Checks.check(this.lastEvent != null);
            this.anchorEvent = this.lastEvent;
        }

    }

    int cursorIdOf(NamedDataItem item)
    {
        assert Checks.verify(this.cursorIds.containsKey(item));
        Integer cursorId = (Integer) this.cursorIds.get(item);
        return cursorId != null ? cursorId : 0;
    }

    @Override
    public void loadCacheFile(ScaledCursor style, CacheFile file)
    {
        assert Checks.verify(file.isReady());
        assert Checks.verify(!this.cursorIds.containsKey(style));
        int cursorId = this.nextCursorId++;
        this.cursorIds.put(style, cursorId);

        try
        {
            file.load(new CursorStyleLoader(this, cursorId, style));
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    final native void registerMouseCursorStyle(int cursorId, String path, int hotspotX, int hotspotY);

    @Override
    public void setTextItems(NamedDataItem defaultStyle, NamedDataItem textStyle, NamedDataItem handStyle, NamedDataItem resizeStyle)
    {
        this.defaultCursorId = this.cursorIdOf(defaultStyle);
        this.textCursorId = this.cursorIdOf(textStyle);
        this.handCursorId = this.cursorIdOf(handStyle);
        this.resizeCursorId = this.cursorIdOf(resizeStyle);
    }

    public int cursorIdFor(int cursorType)
    {
        switch (cursorType)
        {
            case 1:
                return 0;
            case 2:
                return this.textCursorId;
            case 3:
                return this.handCursorId;
            case 4:
                return this.resizeCursorId;
            default:
                return this.defaultCursorId;
        }
    }

    double getLastMouseX()
    {
        return this.lastEvent != null ? this.lastEvent.getX() : 0.0D;
    }

    double getLastMouseY()
    {
        return this.lastEvent != null ? this.lastEvent.getY() : 0.0D;
    }

    void dispatchMouseEvent(MouseEvent event)
    {
        if (this.mouseCaptured)
        {
            boolean isMove = event instanceof MouseMovedEvent;
            if (!isMove || event.getX() != this.anchorEvent.getX() || event.getY() != this.anchorEvent.getY())
            {
                if (isMove)
                {
                    double deltaX = event.getX() - this.anchorEvent.getX();
                    double deltaY = event.getY() - this.anchorEvent.getY();
                    MouseMovedEvent movedEvent = new MouseMovedEvent((TopLevelWindowHandle) event.getSource(), event.getTime(), event.getModifiers(), event.getButtons(), event.getPressure(), this.anchorEvent.getTiltX(), this.anchorEvent.getTiltY(), this.anchorEvent.getX(), this.anchorEvent.getY(), deltaX, deltaY);
                    this.lastEvent = movedEvent;
                    this.dispatchAction(movedEvent);
                }
                else
                {
                    this.lastEvent = event;
                    this.dispatchAction(event);
                }

                // Keep the captured pointer at the anchor position
                if (event.getX() != this.anchorEvent.getX() || event.getY() != this.anchorEvent.getY())
                {
                    this.moveCursorTo(this.anchorEvent.getX() - 0.5D, this.anchorEvent.getY() - 0.5D);
                }
            }
        }
        else
        {
            this.lastEvent = event;
            this.dispatchAction(event);
        }

    }

    void moveCursorTo(double x, double y)
    {
        this.setCursorPos((int) Math.floor(x), (int) Math.floor(y));
    }

    final long getActiveWindowId()
    {
        Win32TopLevelWindowHandle window = this.firstShownWindow();
        if (window != null)
        {
            return window.getWindowId();
        }
        else
        {
            assert Checks.verify(false);
            return 0L;
        }
    }

    @Override
    protected void dispatchEvent(ClipboardContent content)
    {
        final TextEntry textEntry = (TextEntry) content.findEntry("text/plain");
        final String[] text = new String[]{null};
        if (textEntry != null)
        {
            try
            {
                text[0] = FileUtils2.readAll(textEntry.getReader());
            }
            catch (IOException e)
            {
                Checks.LOG.error(e);
            }
        }

        this.runOnEventThread(() ->
        {
            long windowHandle = getActiveWindowId();
            if (windowHandle != 0L && openClipboard(windowHandle))
            {
                clearClipboard();
                setClipboardToInternalFormat();
                if (text[0] != null)
                {
                    copyTextToClipboard(text[0]);
                }

                closeClipboard();
            }

        });
    }

    private static native boolean openClipboard(long windowId);

    private static native boolean clearClipboard();

    private static native void setClipboardToInternalFormat();

    private static native boolean copyTextToClipboard(String text);

    private static native boolean closeClipboard();

    private void handleUpdateClipboardContentsWithText(String text)
    {
        if (text != null && !text.isEmpty())
        {
            this.runLater(new TextClipboardTask(this, text));
        }

    }

    private void handleUpdateClipboardContentsWithFile(String[] files)
    {
        this.runLater(new FileDragContentTask(this, files));
    }

    @Override
    public boolean isTouchActive()
    {
        return this.touchActive;
    }

    void startExternalDrag(DropListener listener, ClipboardBuilder builder, Win32TopLevelWindowHandle window, boolean allowMove)
    {
        assert Checks.check(builder != null);
        assert Checks.check(!builder.isEmpty());
        assert Checks.check(!builder.isFinished());
        assert Checks.check(!this.isTouchActive());
        assert Checks.verify(builder.getDisplay() == this);
        boolean moveAllowed = allowMove;
        builder.setFinished(true);
        builder.finish();
        String textData = this.getTextData(builder);
        String fileListData = this.getFileListData(builder);
        this.dropPending = false;
        this.dropListener = listener;
        this.dragContent = builder;
        this.dropFinished = false;
        this.runOnEventThread(new DragAndDropTask(this, window, textData, fileListData, moveAllowed));
        this.touchActive = true;
    }

    private String getTextData(ClipboardBuilder builder)
    {
        if (builder != null && builder.hasObject(String.class))
        {
            return (String) builder.getObject(String.class);
        }
        else
        {
            return null;
        }
    }

    // Builds a double-null-terminated list of absolute file paths
    private String getFileListData(ClipboardBuilder builder)
    {
        if (builder != null && builder.hasObject(File.class))
        {
            List files = builder.getObjects(File.class);
            String result = "";

            String path;
            for (Iterator iterator = files.iterator(); iterator.hasNext(); result = result + path + "\u0000")
            {
                File file = (File) iterator.next();
                path = file.getAbsolutePath();
            }

            return result + "\u0000\u0000";
        }
        else
        {
            return null;
        }
    }

    final native void startDragAndDrop(long displayHandle, long windowId, String textData, String fileListData, boolean allowMove);

    void cancelDrag()
    {
        if (this.isTouchActive())
        {
            this.touchActive = false;
            this.dropListener = null;
            assert Checks.check(this.dragContent != null);
            if (this.dragContent != null)
            {
                this.dragContent.dispose();
            }

            this.dragContent = null;
        }

    }

    private void finishedDrop(int dropActionIdx)
    {
        DropOperation dropAction = DropOperation.values()[dropActionIdx];
        assert Checks.check(this.dragContent != null);
        assert Checks.check(dropAction != null);
        DropListener dropListener = this.dropListener;
        ClipboardContent dragContent = this.dragContent;
        assert Checks.verify(dropListener == null || dragContent != null);
        this.runLater(new DisplayCallbackTask(this, dropListener, dragContent, dropAction));
    }

    private void handleDeviceAdded(long device, long data)
    {
        this.notifyDisplayChanged();
    }

    private void handleDeviceRemoved(long device, long data)
    {
        this.notifyDisplayChanged();
    }

    private void notifyDisplayChanged()
    {
        this.dispatchAction(new DisplayEvent2(this));
    }

    public ClipboardContent getDragContent()
    {
        return this.dragContent;
    }

    public void setDragContent(ClipboardContent content)
    {
        ClipboardContent oldDragContent = this.dragContent;
        if (oldDragContent != null)
        {
            this.runLater(new DeferredRunTask(this, oldDragContent));
        }
        this.dragContent = content;
    }

    private static native void setCursorPos(int x, int y);

    @Override
    public void flushFrame()
    {
    }

    @Override
    public void setTextListener(TextReceiver receiver)
    {
        super.setTextListener(receiver);
        this.runOnEventThread(new OnScreenKeyboardTask(this, receiver));
    }

    @Override
    protected void startFrameTimer()
    {
        if (this.repaintWindow == null)
        {
            this.repainting = true;
            Thread repaintThread = new Thread(this::repaintLoop, "Repaint");
            this.repaintThread = repaintThread;
            repaintThread.start();
        }

    }

    private void repaintLoop()
    {
        while (this.repainting && this.repaintThread == Thread.currentThread())
        {
            this.callDwmFlush();
            this.beginFrame();
        }
    }

    @Override
    protected void stopFrameTimer()
    {
        if (this.repaintWindow == null)
        {
            this.repainting = false;
        }
    }

    private static native int callDwmFlush();

    /** The left edge of the desktop that all screens span: the least screen x (0 without screens). */
    double getOriginX()
    {
        int origin = Integer.MAX_VALUE;
        for (com.drarovan.windowing_system.Screen screen : (List<com.drarovan.windowing_system.Screen>) this.getScreens())
        {
            origin = Math.min(origin, screen.getX());
        }
        return origin == Integer.MAX_VALUE ? 0 : origin;
    }

    /** The top edge of the desktop that all screens span: the least screen y (0 without screens). */
    double getOriginY()
    {
        int origin = Integer.MAX_VALUE;
        for (com.drarovan.windowing_system.Screen screen : (List<com.drarovan.windowing_system.Screen>) this.getScreens())
        {
            origin = Math.min(origin, screen.getY());
        }
        return origin == Integer.MAX_VALUE ? 0 : origin;
    }

    void showTopLevel(Win32TopLevelWindowHandle window)
    {
        assert Checks.check(window != null);
        assert Checks.check(this.isVisible());
        assert Checks.check(this.isTouchMode());
        if (this.repaintWindow == null)
        {
            this.repaintWindow = window;
            this.stopFrameTimer();
            window.idleRequested = true;
        }
        else
        {
            window.idleRequested = false;
        }

        this.taskExecutor.execute(new SafeTopLevelTask(this, window));
    }

    void releaseRepaintWindow(Win32TopLevelWindowHandle window)
    {
        assert Checks.check(window != null);
        assert Checks.check(this.isVisible());
        if (this.repaintWindow == window)
        {
            this.repaintWindow = null;
            if (this.isActive())
            {
                this.startFrameTimer();
            }
        }

    }

    private static native void asyncExecOnNativeEventThreadImpl(Runnable runnable);

    final void runOnEventThread(Runnable runnable)
    {
        this.runOnEventThread(runnable, 0);
    }

    final boolean runOnEventThread(Runnable runnable, int timeoutMillis)
    {
        assert Checks.check(runnable != null);
        assert Checks.check(timeoutMillis >= 0);
        assert Checks.check(this.isEditable());
        int pending = this.pendingTasks.getAndIncrement();
        assert Checks.check(pending >= 0);
        if (timeoutMillis != 0 && !this.inModalLoop)
        {
            Semaphore semaphore = new Semaphore(0);
            asyncExecOnNativeEventThreadImpl(new SemaphoreReleasingTask(this, runnable, semaphore));

            try
            {
                return semaphore.tryAcquire(1, timeoutMillis, TimeUnit.MILLISECONDS);
            }
            catch (InterruptedException e)
            {
                return false;
            }
        }
        else
        {
            asyncExecOnNativeEventThreadImpl(new ErrorReportingRunnable(this, runnable));
            return false;
        }
    }

    /**
     * Runs the task on the native event thread, after delay milliseconds when delay is positive.
     * The delayed task is handed over from the frame timer's thread.
     */
    void postDelayed(final Runnable task, final int delay)
    {
        assert Checks.check(task != null);
        if (delay <= 0)
        {
            this.runOnEventThread(task);
            return;
        }
        this.frameTimer.schedule(new java.util.TimerTask()
        {
            @Override
            public void run()
            {
                pendingTasks.getAndIncrement();
                asyncExecOnNativeEventThreadImpl(new ErrorReportingRunnable(Win32Display.this, task));
            }
        }, delay);
    }

    void beginModalLoop()
    {
        assert Checks.check(this.isVisible());
        assert Checks.check(!this.inModalLoop);
        this.inModalLoop = true;
    }

    void endModalLoop()
    {
        assert Checks.check(this.isVisible());
        assert Checks.check(this.inModalLoop);
        this.inModalLoop = false;
    }

    @Override
    public FileDialog getFileDialog()
    {
        return this.createFileDialog();
    }

    /**
     * Surfaces of the top-level windows: a DIB section double buffer, drawn by Cairo and blitted
     * to the window.
     */
    final Win32SurfaceFactory surfaceFactory = Win32DoubleBuffer::new;

    private volatile boolean flushRequested;
    private final AtomicInteger frameWaiters = new AtomicInteger(0);

    /** A window flushed its surface; the screens are presented with the next frame. */
    void requestFlush()
    {
        this.flushRequested = true;
    }

    boolean hasPendingRepaints()
    {
        return this.flushRequested;
    }

    /** Presents what the windows flushed since the last frame and clears the request. */
    void repaintScreens()
    {
        this.flushRequested = false;
        callDwmFlush();
    }

    /** A render thread is about to wait for its next frame. */
    void prepareFrameWait()
    {
        this.frameWaiters.incrementAndGet();
    }

    /** A render thread stopped waiting for its frame. */
    void completeFrameWait()
    {
        int waiting = this.frameWaiters.decrementAndGet();
        assert Checks.check(waiting >= 0);
    }

    /** Handles the native events queued so far on the event thread. */
    void flushEvents()
    {
        this.processEvents(this.nativePtr);
    }
}
