/*
 * Connects a native top-level window to the toolkit's rendering and input model. When the render
 * context is set up it chooses an OpenGL path (a render target drawn by a dedicated render loop)
 * or a surface path (a back-buffer surface painted between renderFrame and flushRegions). Before a
 * native window exists, frames go into a software bitmap, which is copied into whichever target or
 * surface comes next. Raw native mouse, key, touch, pen and drag callbacks are turned into toolkit
 * events and forwarded to the display. Native callbacks run on the native thread, painting runs
 * off it, and GL drawing runs on the thread inside runRenderLoop.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.base.geom.AbstractRectangle;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.IntPoint;
import com.drarovan.base.geom.IntRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.Rectangles;
import com.drarovan.base.geom.TouchPosition;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.windowing_system.CursorStyles;
import com.drarovan.windowing_system.Dimensions;
import com.drarovan.windowing_system.DropOperation;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.DropListener;
import com.drarovan.windowing_system.GestureType;
import com.drarovan.windowing_system.InputFilter;
import com.drarovan.windowing_system.RenderTarget;
import com.drarovan.windowing_system.SharedGraphics;
import com.drarovan.windowing_system.TextReceiver;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import org.lwjgl.opengl.ARBTextureRectangle;
import org.lwjgl.opengl.GL;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.WGL;

import unnamed.Assertions;
import unnamed.ClipboardBuilder;
import unnamed.ClipboardContent;
import unnamed.Color3;
import unnamed.DragEnterEvent;
import unnamed.DragExitEvent;
import unnamed.FrameScheduler;
import unnamed.FrameTimings;
import unnamed.InputEvent;
import unnamed.InputModifiers;
import unnamed.Key;
import unnamed.KeyPressedEvent;
import unnamed.KeyReleasedEvent;
import unnamed.KeySymbol;
import unnamed.MouseButton;
import unnamed.MouseButtonPressedEvent;
import unnamed.MouseButtonReleasedEvent;
import unnamed.MouseButtonSet;
import unnamed.MouseEnterEvent;
import unnamed.MouseEvent;
import unnamed.MouseExitEvent;
import unnamed.MouseMovedEvent;
import unnamed.MousePointerEvent;
import unnamed.MouseWheelEvent;
import unnamed.PenPointerEvent;
import unnamed.PenTipType;
import unnamed.PointerType4;
import unnamed.ScrollUnit;
import unnamed.TextureUploadApproach;
import unnamed.TouchPointerEvent;

/**
 * Subclasses supply the device handle, the back-buffer compatibility test and the window-state
 * handlers; everything else is shared here.
 */
abstract class Win32TopLevelWindowHandle extends Win32WindowHandle implements TopLevelWindowHandle {
    /**
     * Last absolute position for each pointer id, filled on press and update and removed on
     * release, for touch and pen alike; update and release events take their deltas from it.
     */
    final Map<Integer, TouchPosition> touchPoints = new HashMap<>();

    protected Win32TopLevelWindowHandle(Win32Display display, int x, int y, int width, int height, SharedGraphics sharedGraphics) {
        super(display, x, y, width, height);
        // Outside touch mode no shared graphics is kept, so initRenderContext decides the GL path
        // from supportsGlRendering alone and never reuses another window's graphics.
        this.sharedGraphics = display.isTouchMode() ? sharedGraphics : null;
    }

    /**
     * A window within a GUI parent: the parent's rendering is shared when it renders with OpenGL.
     */
    protected Win32TopLevelWindowHandle(Win32Display display, int x, int y, int width, int height, com.drarovan.windowing_system.ScaleListener guiParent) {
        // A parent that is not a SharedGraphics gives null, which sends this window through the
        // same choice as a window without a parent.
        this(display, x, y, width, height, guiParent instanceof SharedGraphics ? (SharedGraphics) guiParent : null);
    }

    @Override
    protected void onCreated() {
        super.onCreated();
        // Registration follows the base creation step; close unregisters only windows that got a
        // native id.
        display.registerWindow(this);
    }

    @Override
    protected final long initRenderContext() {
        assert Assertions.check(isNativeThread());
        // OpenGL is tried only in touch mode, and only when there is a parent's graphics to reuse
        // or the subclass allows GL; every other window goes straight to a plain device context at
        // the end.
        if (display.isTouchMode() && (sharedGraphics != null || supportsGlRendering())) {
            // The subclass is asked for a handle fit for OpenGL; 0 means it has none, and the code
            // falls through to disabling OpenGL.
            final long device = acquireDeviceContext(true);

            if (device != 0L) {
                final long deviceContext = Win32.GetDC(device);
                assert Assertions.check(deviceContext != 0L);
                // Any context current on this device context is detached before a new one is
                // created on it.
                WGL.wglMakeCurrent(deviceContext, 0L);
                final long context = WGL.wglCreateContext(deviceContext);
                // Each failure branch undoes only what it had acquired, in reverse order: the
                // context, then the device context, then the device handle.
                if (context == 0L) {
                    Assertions.log.warn("Could not create GL context");
                    dispose(device);
                } else if (!WGL.wglMakeCurrent(deviceContext, context)) {
                    Assertions.log.warn("Could not make GL context current");
                    WGL.wglDeleteContext(context);
                    Win32.ReleaseDC(device, deviceContext);
                    dispose(device);
                } else {
                    // LWJGL loads capabilities only from a current context, so this and the upload
                    // probe run while the new context is current; it is detached straight after so
                    // runRenderLoop can make it current on its own thread.
                    GL.createCapabilities();

                    final TextureUploadApproach uploadApproach = TextureUploadApproach.detect();
                    WGL.wglMakeCurrent(deviceContext, 0L);
                    if (uploadApproach != null) {
                        // Without a parent's graphics the window owns its GL graphics; with one,
                        // the parent's object is reused and renderFrame never builds a render
                        // target for it.
                        if (sharedGraphics == null) {
                            assert Assertions.check(renderTarget == null);
                            assert Assertions.check(sharedGraphics == null);
                            assert Assertions.check(!isCreated());
                            assert Assertions.check(supportsGlRendering());
                            glGraphics = new TopLevelWindowCallbacks(this);
                        } else {
                            glGraphics = sharedGraphics;
                        }
                        assert Assertions.check(glGraphics != null);
                        // The context and device context are stored only on success; runRenderLoop
                        // makes them current and releaseContext frees them.
                        this.glContext = context;
                        this.deviceContext = deviceContext;
                        return device;
                    }
                    Assertions.log.warn("No supported texture upload approach found");
                    WGL.wglDeleteContext(context);
                    Win32.ReleaseDC(device, deviceContext);
                    dispose(device);
                }
            }

            // Every failure on the GL path reaches here, and OpenGL is turned off on the display,
            // not just for this window.
            Assertions.log.warn("Disabling support for Open GL");
            display.disableOpenGl();
        }
        // On the non-GL path no shared graphics may remain, since painting then goes through the
        // surface and exposures must be handled.
        sharedGraphics = null;
        assert Assertions.check(glContext == 0L);
        assert Assertions.check(sharedGraphics == null);
        assert Assertions.check(glGraphics == null);
        // The fallback asks the subclass for an ordinary device handle.
        return acquireDeviceContext(false);
    }

    protected abstract long acquireDeviceContext(boolean openGl);

    public boolean isOffscreenRendering() {
        return false;
    }

    @Override
    public boolean isRenderThread() {
        // Only true inside runRenderLoop, which sets renderThread on entry and clears it on exit.
        return Thread.currentThread() == renderThread;
    }

    public RenderTarget createRenderTarget() {
        return frameScheduler.createTarget();
    }

    @Override
    public SharedGraphics getSharedGraphics() {
        return sharedGraphics;
    }

    @Override
    public void setClearColor(Color3 clearColor) {
        this.clearColor = clearColor;
    }

    @Override
    public boolean renderFrame() {
        // Called off the native thread before each paint and returns whether drawing may go ahead.
        // There are three cases: no native window yet uses the software bitmap; a GL window uses
        // its render target; any other window takes the surface path, which sets painting that
        // flushRegions must clear later.
        assert Assertions.check(!isNativeThread());
        assert Assertions.check(isOpen());
        assert Assertions.check(!isDestroyed());

        if (mWindowId == 0L) {
            // No native window yet: render into a software bitmap.
            if (softwareBuffer == null) {
                // The bitmap only grows: it is replaced when it is smaller than the window in
                // either dimension and kept otherwise. With an 800x600 bitmap, a 640x480 window
                // reuses it, while a 1024x600 window replaces it.
                softwareBuffer =
                        getDisplay().getGraphics().createBitmap(getWidth(), getHeight(), PixelFormat.ARGB32);
            } else if (softwareBuffer.getWidth() < getWidth() || softwareBuffer.getHeight() < getHeight()) {
                softwareBuffer.dispose();
                softwareBuffer =
                        getDisplay().getGraphics().createBitmap(getWidth(), getHeight(), PixelFormat.ARGB32);
            }
            return true;
        }

        assert Assertions.check(mWindowId != 0L);
        // The render target is made lazily on the first frame after the native window exists, and
        // only for GL windows that own their graphics.
        if (glGraphics != null && sharedGraphics == null && renderTarget == null) {
            assert Assertions.check(display.isTouchMode());
            assert Assertions.check(supportsGlRendering());
            assert Assertions.check(glContext != 0L);
            renderTarget = createRenderTarget();
            // Whatever was drawn into the bitmap before the window existed is copied into the new
            // target and flushed as one full-window region; the bitmap is then freed so later
            // frames go to the target.
            if (softwareBuffer != null) {
                renderTarget.setSize(width, height);
                boolean ready = renderTarget.isReady();
                assert Assertions.check(ready);

                final GraphicsContext graphics = renderTarget.getGraphics();
                graphics.drawBitmap(softwareBuffer, 0.0, 0.0);
                graphics.assertValid();
                final List<LongRectangle> clearRegions = Collections.singletonList(new LongRectangle(0L, 0L, width, height));
                renderTarget.flushRegions(clearRegions, true);
                softwareBuffer.dispose();
                softwareBuffer = null;
            }
        }

        // On the GL path readiness comes from the target; the surface path always reports ready
        // once the surface matches the window.
        final boolean ready;
        if (renderTarget != null) {
            assert Assertions.check(display.isTouchMode());
            assert Assertions.check(supportsGlRendering());
            assert Assertions.check(glContext != 0L);
            renderTarget.setSize(width, height);
            ready = renderTarget.isReady();
        } else {
            assert Assertions.check(sharedGraphics == null);
            // painting is set under the same lock that handleExposedEvent takes, so exposures
            // arriving while a frame is drawn are kept as damage instead of touching the surface.
            synchronized (paintLock) {
                assert Assertions.check(!painting);
                painting = true;
                ensureRenderTarget();
                ready = true;
            }
        }
        // Once a native window exists, any earlier bitmap has been handed to the target or to the
        // surface.
        assert Assertions.check(softwareBuffer == null);
        return ready;
    }

    /**
     * Subclasses return false to keep a window off OpenGL even in touch mode.
     */
    protected boolean supportsGlRendering() {
        return true;
    }

    /**
     * Runs on the render thread: it clears to the clear color and draws the render target's
     * texture as one quad the size of the target. A texture id of -1 means nothing to show, and
     * even the clear is skipped.
     */
    final void blitTexture() {
        assert Assertions.check(isRenderThread());
        assert Assertions.check(this.renderTarget != null);
        final int textureId = renderTarget.getTextureId();

        if (textureId != -1) {
            final Color3 clearColor = this.clearColor;
            if (clearColor != null) {
                // Alpha is always 0; without a clear color the window clears to black.
                GL11.glClearColor(clearColor.getRed(), clearColor.getGreen(), clearColor.getBlue(), 0.0F);
            } else {
                GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            }

            GL11.glClear(16384);
            final int width = renderTarget.getWidth();
            final int height = renderTarget.getHeight();
            GL11.glBindTexture(ARBTextureRectangle.GL_TEXTURE_RECTANGLE_ARB, textureId);
            // MODULATE multiplies the texture's colours by the current colour.
            GL11.glTexEnvi(GL11.GL_TEXTURE_ENV, GL11.GL_TEXTURE_ENV_MODE, GL11.GL_MODULATE);
            GL11.glBegin(GL11.GL_QUADS);
            GL11.glTexCoord2f(0.0F, 0.0F);
            GL11.glVertex2f(0.0F, 0.0F);
            // Rectangle textures address texels in pixels rather than 0 to 1, so texture and
            // vertex coordinates match; for an 800x600 target the far corner is texel (800,600) on
            // vertex (800,600).
            GL11.glTexCoord2f(width, 0.0F);
            GL11.glVertex2f(width, 0.0F);
            GL11.glTexCoord2f(width, height);
            GL11.glVertex2f(width, height);
            GL11.glTexCoord2f(0.0F, height);
            GL11.glVertex2f(0.0F, height);
            GL11.glEnd();
        }
    }

    /**
     * Makes the surface match the window before painting, while the caller holds paintLock with
     * painting set. A missing surface is created and filled from the software bitmap; a too-small
     * one is replaced; otherwise it is resized in place.
     */
    private void ensureRenderTarget() {
        assert Assertions.check(painting);
        assert Assertions.check(isOpen());
        final int pixelWidth = getWidth();
        final int pixelHeight = getHeight();
        assert Assertions.check(pixelWidth > 0);
        assert Assertions.check(pixelHeight > 0);
        if (surface == null) {
            surface = this.display.surfaceFactory.createSurface(this);
            if (softwareBuffer != null) {
                final GraphicsContext graphics = surface.getGraphics();
                graphics.drawBitmap(softwareBuffer, 0.0, 0.0);
                graphics.assertValid();
                softwareBuffer.dispose();
                softwareBuffer = null;
                // After the copy the bitmap is freed and the surface's bounds are set to the whole
                // window.
                surface.setBounds(0, 0, this.width, this.height);
            }
        } else if (surface.getBufferWidth() < pixelWidth || surface.getBufferHeight() < pixelHeight) {
            assert Assertions.check(softwareBuffer == null);
            if (surface != null) {
                // The old surface is refreshed before it is dropped, as close and release also do.
                surface.refresh();
            }

            surface = this.display.surfaceFactory.createSurface(this);
        } else {
            surface.setSize(this.width, this.height);
        }

        assert Assertions.check(surface != null);
        // Whichever branch ran, the surface must now report exactly the window's size, as
        // flushRegions checks as well.
        assert Assertions.check(surface.getWidth() == getWidth());
        assert Assertions.check(surface.getHeight() == getHeight());
        assert Assertions.check(surface != null);
    }

    @Override
    public GraphicsContext getSource() {
        // Picks the drawing target in the same order as renderFrame: bitmap, then render target,
        // then surface; the surface needs painting set by renderFrame first.
        assert Assertions.verify(!isNativeThread());
        assert Assertions.check(isOpen());
        if (softwareBuffer != null) {
            return softwareBuffer.getGraphics();
        } else if (renderTarget != null) {
            return renderTarget.getGraphics();
        } else {
            assert Assertions.check(painting,
                    "beginPaint/endPaint should be called around any calls to createGraphicsOutput");
            assert Assertions.check(surface != null);
            return this.surface.getGraphics();
        }
    }

    @Override
    public void flushRegions(List<LongRectangle> regions, boolean scheduled) {
        assert Assertions.check(!isNativeThread());
        assert Assertions.check(isOpen());
        if (softwareBuffer != null) {
            return;
        } else if (renderTarget != null) {
            renderTarget.flushRegions(regions, scheduled);
            return;
        }

        assert Assertions.check(painting);
        assert Assertions.check(surface != null);
        assert Assertions.check(regions != null);
        assert Assertions.check(!regions.isEmpty());
        assert Assertions.check(surface.getWidth() == getWidth());
        assert Assertions.check(surface.getHeight() == getHeight());
        List<IntRectangle> dirtyRegions;
        // Merging damage and clearing painting under one lock means an exposure either lands in
        // damageRegions before the merge or sees painting false afterwards.
        synchronized (this.paintLock) {
            assert Assertions.check(painting);
            dirtyRegions = mergeDamage(regions);
            painting = false;
        }

        // The surface's own monitor is the one handleExposedEvent holds around setBounds, so the
        // two never touch the surface at once.
        synchronized (surface) {
            surface.dropFiles(dirtyRegions, scheduled);
        }

        // The display is asked to flush only after the surface has the regions.
        display.requestFlush();
    }

    /**
     * Converts the painted regions to int rectangles and adds stored exposure damage that
     * intersects the window, clipped to it before Rectangles.add. Damage wholly outside, such as x
     * 900 in an 800-wide window, is dropped. The damage list is emptied so each exposure is merged
     * once.
     */
    private List<IntRectangle> mergeDamage(List<LongRectangle> regions) {
        assert Assertions.check(painting);
        assert Assertions.check(surface != null);
        assert Assertions.check(isOpen());
        if (damageRegions.isEmpty()) {
            // Without stored damage each region is converted once and nothing is merged.
            final List<IntRectangle> converted = new ArrayList<>(regions.size());
            for (AbstractRectangle region : regions) {
                converted.add(region.toIntRectangle());
            }
            return converted;
        } else {
            // Painted regions are appended as they are; only damage rectangles go through
            // Rectangles.add.
            final List<IntRectangle> dirtyRegions = new ArrayList<>(regions.size() + damageRegions.size());

            for (AbstractRectangle region : regions) {
                dirtyRegions.add(region.toIntRectangle());
            }

            Iterator<IntRectangle> dirtyRegion = damageRegions.iterator();
            while (dirtyRegion.hasNext()) {
                final IntRectangle rectangle = dirtyRegion.next();
                if (rectangle.intersects(0, 0, this.width, this.height)) {
                    rectangle.clip(0, 0, this.width, this.height);
                    Rectangles.add(rectangle, dirtyRegions);
                }
            }

            damageRegions.clear();
            return dirtyRegions;
        }
    }

    @Override
    public long getWindowId() {
        // Only valid once the native window exists; renderFrame tests mWindowId directly instead
        // of calling this.
        assert Assertions.check(mWindowId != 0L);
        return mWindowId;
    }

    /**
     * Guards painting, surface replacement and damageRegions between the native thread and the
     * painting thread.
     */
    private final Object paintLock = new Object();
    /**
     * Exposed areas not yet repainted; filled by handleExposedEvent and emptied by mergeDamage.
     */
    private final List<IntRectangle> damageRegions = new ArrayList<>();

    /**
     * True from renderFrame to flushRegions on the surface path.
     */
    private boolean painting;
    private AbstractWindowSurface surface;

    /**
     * Called on the native thread when part of the window must be redrawn. If no frame is being
     * painted and the existing surface is compatible and covers the area, the area is shown from
     * the surface via setBounds; otherwise it is stored as damage for the next flush. Windows with
     * shared graphics skip this entirely.
     */
    protected void handleExposedEvent(int x, int y, int width, int height) {
        assert Assertions.check(x >= 0);
        assert Assertions.check(y >= 0);
        assert Assertions.check(width > 0);
        assert Assertions.check(height > 0);
        assert Assertions.check(isNativeThread());
        if (sharedGraphics != null)
            return;

        synchronized (paintLock) {
            boolean backBufferFilled = false;

            if (!painting) {
                if (surface != null) {
                    int bufferWidth = surface.getWidth();
                    int bufferHeight = surface.getHeight();

                    if ((isBackBufferCompatible(bufferWidth, bufferHeight))) {
                        // The exposed area must lie inside the buffer: in an 800x600 surface,
                        // (700,0,100,50) ends at 800 and is shown, while (750,0,100,50) ends at
                        // 850 and becomes damage.
                        if (x + width <= bufferWidth && y + height <= bufferHeight) {
                            synchronized (surface) {
                                surface.setBounds(x, y, width, height);
                                backBufferFilled = true;
                            }
                        }
                    }
                }
            }

            if (!backBufferFilled) {
                Rectangles.add(new IntRectangle(x, y, width, height), damageRegions);
            }
        }
    }

    protected abstract boolean isBackBufferCompatible(int bufferWidth, int bufferHeight);

    protected abstract void handleWindowMovedEvent(int x, int y);

    protected abstract void handleWindowResizedEvent(int width, int height);

    protected int handleDpiChanged(int xDpi, int yDpi, int xCenter, int yCenter, int width, int height) {
        // Subclasses override this; the base returns 1.
        return 1;
    }

    private void forwardEvent(InputEvent event) {
        // Input events go through display.dispatchAction; character, drag-exit and drop events use
        // dispatchEvent instead.
        display.dispatchAction(event);
    }

    /**
     * State of the last press, used to count multi-clicks.
     */
    private long lastClickTime;
    private int clickCount = 0;
    private int lastClickX;
    private int lastClickY;
    private int lastClickButton;

    // Bits 10 to 14 of the native state carry the pressed mouse buttons.
    private static MouseButtonSet decodeButtonMask(final int i) {
        // For a state of 0x0C00, shifting by 10 gives 3, and masking with 0x1f keeps 3, so buttons
        // at bits 0 and 1 are pressed.
        return MouseButtonSet.fromBits(i >> 10 & 0x1f);
    }

    // The low 10 bits of the native state carry the key modifiers.
    private static InputModifiers decodeKeyModifiers(final int i) {
        // For 0x0C05 the mask keeps 0x005; the button bits above bit 9 are dropped.
        return InputModifiers.fromBits(i & 0x3ff);
    }

    /**
     * Primary-button presses are rerouted: while the display is minimized they become pen presses
     * with pointer id 0, and while it has focus they become touch presses. Any other known button
     * becomes a mouse press with a click count computed here.
     */
    protected void handleMouseButtonPressedEvent(final int keyModifiers, final boolean touch, final int buttonId, final int x, final int y, final int rawX, final int rawY, final int clickCount, final boolean consumed) {
        assert Assertions.check(isNativeThread());
        final MouseButton button = MouseButton.fromValue(buttonId);
        if (display.isMinimized() && button == MouseButton.SELECTION) {
            handlePenPressedEvent(keyModifiers, touch, 0, 0, x, y, rawX, rawY, false, 0);
            return;
        }
        if (display.isFocused() && button == MouseButton.SELECTION) {
            // The contact box is a 40-pixel square around the raw point: rawX-20 to rawX+20 and
            // rawY-20 to rawY+20.
            handleTouchPressedEvent(keyModifiers, touch, 0, x, y, rawX, rawY, rawX - 20, rawX + 20, rawY - 20, rawY + 20, false, 0);
            return;
        }
        if (button != null) {
            final long now = currentTimeMillis();
            // Thresholds are 400 ms and 8 pixels. A press at (100,100) followed 300 ms later by
            // one at (105,103), with no motion between, continues the sequence; one at (110,100)
            // resets the count to 0.
            int maxClickDist = 8;
            // A click far away in time or space, or after movement, starts a new click sequence.
            if (now > lastClickTime + 400 || buttonId != lastClickButton || Math.abs(rawX - lastClickX) > maxClickDist
                    || Math.abs(rawY - lastClickY) > maxClickDist || accumulatedMoveX > maxClickDist
                    || accumulatedMoveY > maxClickDist) {
                this.clickCount = 0;
            }

            // The event carries the count before it is incremented, so a single click reports 0
            // and the second press of a double-click reports 1.
            final MouseButtonPressedEvent event = new MouseButtonPressedEvent(this, now, decodeKeyModifiers(keyModifiers),
                    touch, decodeButtonMask(keyModifiers), button, toCenterX(x), toCenterY(y), toCenterX(rawX),
                    toCenterY(rawY), toRelativeX(rawX), toRelativeY(rawY), this.clickCount);
            this.clickCount++;
            this.lastClickX = rawX;
            this.lastClickY = rawY;
            this.lastClickButton = buttonId;
            this.lastClickTime = now;
            // Motion is zeroed so only movement after this press counts against the next one.
            this.accumulatedMoveX = 0;
            this.accumulatedMoveY = 0;
            event.setConsumed(consumed);
            forwardEvent(event);
        }
    }

    /**
     * Routed like presses. The reported count is the value left by the last press's increment, so
     * the release of a first click reports 1 while its press reported 0.
     */
    protected void handleMouseButtonReleasedEvent(final int keyModifiers, final boolean touch, final int buttonId, final int x, final int y, final int rawX, final int rawY, final int clickCount, final boolean consumed) {
        assert Assertions.check(isNativeThread());
        final MouseButton button = MouseButton.fromValue(buttonId);
        if (display.isMinimized() && button == MouseButton.SELECTION) {
            handlePenReleasedEvent(keyModifiers, touch, 0, 0, x, y, rawX, rawY, false, 0);
            return;
        }
        if (display.isFocused() && button == MouseButton.SELECTION) {
            handleTouchReleasedEvent(keyModifiers, touch, 0, x, y, rawX, rawY, rawX - 20, rawX + 20, rawY - 20,
                    rawY + 20, false, 0);
            return;
        }
        if (button != null) {
            final InputModifiers keys = decodeKeyModifiers(keyModifiers);
            final MouseButtonReleasedEvent event = new MouseButtonReleasedEvent(this, currentTimeMillis(), keys, touch,
                    decodeButtonMask(keyModifiers), button, toCenterX(x), toCenterY(y), toCenterX(rawX),
                    toCenterY(rawY), toRelativeX(rawX), toRelativeY(rawY), this.clickCount);
            event.setConsumed(consumed);
            forwardEvent(event);
        }
    }

    protected void handleMouseEnterEvent(final int keyModifiers, final boolean synthesized, final int x, final int y, final int rawX, final int rawY, final boolean consumed) {
        assert Assertions.verify(isNativeThread());
        // The display is told the mouse is inside before the event goes out.
        getDisplay().setMouseInside(true);
        final MouseEnterEvent event = new MouseEnterEvent(this, currentTimeMillis(),
                decodeKeyModifiers(keyModifiers), synthesized, decodeButtonMask(keyModifiers), toCenterX(x),
                toCenterY(y), toCenterX(rawX), toCenterY(rawY), toRelativeX(rawX), toRelativeY(rawY));
        event.setConsumed(consumed);
        forwardEvent(event);
        // The hover target is cleared after the enter event has been forwarded.
        this.hoverTarget = null;
    }

    public double toCenterX(final double x) {
        // Every event coordinate goes through this so it refers to the pixel's centre: integer 10
        // becomes 10.5.
        return x + 0.5d;
    }

    public double toCenterY(final double y) {
        return y + 0.5d;
    }

    private double toRelativeX(final double rawX) {
        // Relative to the display origin: raw 300 with origin 100 gives 200.5.
        return toCenterX(rawX) - display.getOriginX();
    }

    private double toRelativeY(final double rawY) {
        return toCenterY(rawY) - display.getOriginY();
    }

    protected void handleMouseExitEvent(final int keyModifiers, final boolean touch, final int x, final int y, final int rawX, final int rawY, final boolean consumed) {
        assert Assertions.check(isNativeThread());
        final MouseExitEvent event = new MouseExitEvent(this, currentTimeMillis(), decodeKeyModifiers(keyModifiers), touch, decodeButtonMask(keyModifiers), toCenterX(x), toCenterY(y), toCenterX(rawX), toCenterY(rawY), toRelativeX(rawX), toRelativeY(rawY));
        event.setConsumed(consumed);
        forwardEvent(event);
    }

    /**
     * Static, so shared by every window of this class: the last raw position and native state seen
     * by any move handler, starting at -1 so the first move always differs.
     */
    static int lastMouseX = -1;
    static int lastMouseY = -1;
    static int lastMouseState = -1;

    /**
     * Sum of absolute per-move steps since the last press, compared against the 8-pixel click
     * threshold.
     */
    private int accumulatedMoveX;
    private int accumulatedMoveY;

    protected void handleMouseMovedEvent(final int keyModifiers, final boolean touch, final int x, final int y, final int rawX, final int rawY, final boolean consumed) {
        assert Assertions.check(isNativeThread());
        // With the primary button held, moves are rerouted the same way as presses, to pen or
        // touch updates.
        if (display.isMinimized() && decodeButtonMask(keyModifiers).contains(MouseButton.SELECTION)) {
            handlePenUpdateEvent(keyModifiers, touch, 0, 0, x, y, rawX, rawY, false, 0);
            return;
        }
        if (display.isFocused() && decodeButtonMask(keyModifiers).contains(MouseButton.SELECTION)) {
            handleTouchUpdateEvent(keyModifiers, touch, 0, x, y, rawX, rawY, rawX - 20, rawX + 20, rawY - 20,
                    rawY + 20, false, 0);
            return;
        }
        // A move with the same position and state as the previous one sends no event.
        if (!(lastMouseX == rawX && lastMouseY == rawY && lastMouseState == keyModifiers)) {
            final MouseMovedEvent event = new MouseMovedEvent(this, currentTimeMillis(),
                    decodeKeyModifiers(keyModifiers), touch, decodeButtonMask(keyModifiers), toCenterX(x),
                    toCenterY(y), toCenterX(rawX), toCenterY(rawY), toRelativeX(rawX), toRelativeY(rawY));
            event.setConsumed(consumed);
            forwardEvent(event);
        }
        // Motion and the last values are updated even when no event was sent.
        accumulatedMoveX += Math.abs(rawX - lastMouseX);
        accumulatedMoveY += Math.abs(rawY - lastMouseY);
        lastMouseX = rawX;
        lastMouseY = rawY;
        lastMouseState = keyModifiers;
    }

    protected void handleMouseWheelEvent(final int keyModifiers, final boolean touch, final int x, final int y, final int rawX, final int rawY, final int wheelDelta, final boolean horizontal, final boolean consumed) {
        assert Assertions.verify(isNativeThread());
        final MouseButtonSet buttonSet = decodeButtonMask(keyModifiers);
        // Wheel input while the middle button is held is dropped.
        if (buttonSet.contains(MouseButton.MIDDLE)) {
            return;
        }

        // Whole multiples of 120 are wheel notches, anything else is pixel scrolling.
        final boolean steps = (wheelDelta % 120 == 0);
        // A delta of 240 gives 2 steps and -120 gives -1, while 60 is not a multiple and is sent
        // as 60 pixels.
        final int stepsAmount = wheelDelta / 120;
        final MouseWheelEvent event = new MouseWheelEvent(this, currentTimeMillis(),
                decodeKeyModifiers(keyModifiers), touch, buttonSet, toCenterX(x),
                toCenterY(y), toCenterX(rawX), toCenterY(rawY), toRelativeX(rawX), toRelativeY(rawY),
                steps ? stepsAmount : wheelDelta, steps ? ScrollUnit.STEPS : ScrollUnit.PIXELS,
                horizontal ? Orientation.HORIZONTAL : Orientation.VERTICAL);
        event.setConsumed(consumed);
        forwardEvent(event);
    }

    /**
     * Parameters come as left, right, top, bottom. Both edges move by 0.5, so width is just right
     * minus left: left 10 and right 50 give x 10.5 and width 40.
     */
    public DoubleRectangle toDoubleRectangle(final int left, final int right, final int top, final int bottom) {
        final double tlx = toCenterX(left);
        final double brx = toCenterX(right);
        final double tly = toCenterY(top);
        final double bry = toCenterY(bottom);
        return new DoubleRectangle(tlx, tly, brx - tlx, bry - tly);
    }

    /**
     * Only the left and top values go into the result, which is always 1x1: x 100 with radius 1
     * gives a rectangle at 99.5.
     */
    public DoubleRectangle toPointRectangle(final int x, final int y, final int radius) {
        final double l = toCenterX(x - radius);
        toCenterX(x + radius);
        final double t = toCenterY(y - radius);
        toCenterY(y + radius);
        return new DoubleRectangle(l, t, 1.0, 1.0);
    }

    /**
     * Touch presses become MousePointerEvents of type TOUCH with zero deltas and are marked
     * primary; the position is recorded after forwarding so later updates measure from it.
     */
    protected void handleTouchPressedEvent(final int modifiers, final boolean synthesized, final int pointerId,
            final int relX, final int relY, final int absX, final int absY, final int contactLeft,
            final int contactRight, final int contactTop, final int contactBottom, final boolean consumed, final int pressure) {
        assert Assertions.verify(isNativeThread());
        final MousePointerEvent event = new MousePointerEvent(this, currentTimeMillis(), PointerType4.TOUCH,
                decodeKeyModifiers(modifiers), synthesized, MouseButtonSet.NONE, toCenterX(relX),
                toCenterY(relY), toCenterX(absX), toCenterY(absY), 0.0, 0.0, pointerId,
                toDoubleRectangle(contactLeft, contactRight, contactTop, contactBottom));
        event.setConsumed(consumed);
        // Native pressure is scaled by 1024: 512 gives 0.5 and 1024 gives 1.0.
        event.setPressure(pressure / 1024.0);
        event.setPrimary(true);
        forwardEvent(event);
        touchPoints.put(pointerId, new TouchPosition(absX, absY));
    }

    protected void handleTouchUpdateEvent(final int modifiers, final boolean synthesized, final int pointerId,
            final int relX, final int relY, final int absX, final int absY, final int contactLeft,
            final int contactRight, final int contactTop, final int contactBottom, final boolean consumed, final int pressure) {
        assert Assertions.verify(isNativeThread());
        double deltaX = 0;
        double deltaY = 0;
        // The delta is measured from this pointer's last recorded position, with 0 for an unknown
        // pointer; from 100 to 112 gives 12.0, because both 0.5 offsets cancel.
        final TouchPosition touchPos = touchPoints.get(pointerId);
        if (touchPos != null) {
            deltaX = toCenterX(absX) - toCenterX(touchPos.getX());
            deltaY = toCenterY(absY) - toCenterY(touchPos.getY());
        }
        final TouchPointerEvent event = new TouchPointerEvent(this, currentTimeMillis(), PointerType4.TOUCH,
                decodeKeyModifiers(modifiers), synthesized, MouseButtonSet.NONE, toCenterX(relX),
                toCenterY(relY), toCenterX(absX), toCenterY(absY), deltaX, deltaY, pointerId,
                toDoubleRectangle(contactLeft, contactRight, contactTop, contactBottom));
        event.setConsumed(consumed);
        event.setPressure(pressure / 1024.0);
        event.setPrimary(true);
        // Recorded before filtering, so the next update measures from here even when the filter
        // takes this one.
        touchPoints.put(pointerId, new TouchPosition(absX, absY));

        // The event reaches the display only when the input filter does not consume it.
        if (!inputFilter.consumeMove(event)) {
            forwardEvent(event);
        }
    }

    protected void handleTouchReleasedEvent(final int modifiers, final boolean synthesized, final int pointerId,
            final int relX, final int relY, final int absX, final int absY, final int contactLeft,
            final int contactRight, final int contactTop, final int contactBottom, final boolean consumed, final int pressure) {
        assert Assertions.verify(isNativeThread());
        double deltaX = 0;
        double deltaY = 0;
        final TouchPosition touchPos = touchPoints.get(pointerId);
        if (touchPos != null) {
            deltaX = toCenterX(absX) - toCenterX(touchPos.getX());
            deltaY = toCenterY(absY) - toCenterY(touchPos.getY());
        }
        final PenPointerEvent event = new PenPointerEvent(this, currentTimeMillis(), PointerType4.TOUCH,
                decodeKeyModifiers(modifiers), synthesized, MouseButtonSet.NONE, toCenterX(relX),
                toCenterY(relY), toCenterX(absX), toCenterY(absY), deltaX, deltaY, pointerId,
                toDoubleRectangle(contactLeft, contactRight, contactTop, contactBottom));
        event.setConsumed(consumed);
        event.setPressure(pressure / 1024.0);
        event.setPrimary(true);
        // Removed so a later press with the same id starts without a delta.
        touchPoints.remove(pointerId);

        if (!inputFilter.consumeRelease(event)) {
            forwardEvent(event);
        }
    }

    @Override
    public int getTabletPressureSteps() {
        // The pressure resolution reported to callers is fixed at 30 steps.
        return 30;
    }

    /**
     * Bit flags for pen buttons; they combine, so 5 means barrel and eraser.
     */
    static int NONE_FLAG = 0;
    static int BARREL_FLAG = 1;
    static int INVERTED_FLAG = 2;
    static int ERASER_FLAG = 4;

    /**
     * Each set bit adds one tip type: 3 gives BARREL and INVERTED, and 0 gives an empty set.
     */
    private EnumSet<PenTipType> decodePenButtons(final int buttons) {
        final EnumSet<PenTipType> penButtons = EnumSet.noneOf(PenTipType.class);
        if ((buttons & BARREL_FLAG) != 0) {
            penButtons.add(PenTipType.BARREL);
        }
        if ((buttons & INVERTED_FLAG) != 0) {
            penButtons.add(PenTipType.INVERTED);
        }
        if ((buttons & ERASER_FLAG) != 0) {
            penButtons.add(PenTipType.ERASER);
        }
        return penButtons;
    }

    /**
     * The pen position is stored even when no event is sent; an event goes out only while an input
     * filter exists. Its contact is a 1x1 rectangle near the pen point.
     */
    protected void handlePenPressedEvent(final int modifiers, final boolean synthesized, final int buttons,
            final int pointerId, final int relX, final int relY, final int absX, final int absY,
            final boolean consumed, final int pressure) {
        assert Assertions.check(isNativeThread());
        double deltaX = 0, deltaY = 0;
        touchPoints.put(pointerId, new TouchPosition(absX, absY));

        if (inputFilter != null) {
            // Before forwarding, showMenu is called with the default cursor style at the relative
            // point.
            showMenu(CursorStyles.DEFAULT, relX, relY);
            final MousePointerEvent event = new MousePointerEvent(this, currentTimeMillis(), PointerType4.PEN,
                    decodeKeyModifiers(modifiers), synthesized, MouseButtonSet.NONE, toCenterX(relX),
                    toCenterY(relY), toCenterX(absX), toCenterY(absY), deltaX, deltaY, pointerId,
                    toPointRectangle(absX, absY, 1));
            event.setConsumed(consumed);
            // Same scale as touch pressure: 256 gives 0.25.
            event.setPressure(pressure * (1d / 1024d));
            event.setTipTypes(decodePenButtons(buttons));
            event.setPrimary(true);
            forwardEvent(event);
        }
    }

    protected void handlePenUpdateEvent(final int modifiers, final boolean synthesized, final int buttons,
            final int pointerId, final int relX, final int relY, final int absX, final int absY,
            final boolean consumed, final int pressure) {
        assert Assertions.verify(isNativeThread());
        double deltaX = 0, deltaY = 0;
        // The previous position is read before it is overwritten, so the delta spans one update.
        final TouchPosition touchPoint = touchPoints.get(pointerId);
        touchPoints.put(pointerId, new TouchPosition(absX, absY));
        if (touchPoint != null) {
            deltaX = toCenterX(absX) - toCenterX(touchPoint.getX());
            deltaY = toCenterY(absY) - toCenterY(touchPoint.getY());
        }
        final TouchPointerEvent event = new TouchPointerEvent(this, currentTimeMillis(), PointerType4.PEN,
                decodeKeyModifiers(modifiers), synthesized, MouseButtonSet.NONE, toCenterX(relX),
                toCenterY(relY), toCenterX(absX), toCenterY(absY), deltaX, deltaY, pointerId,
                toPointRectangle(absX, absY, 1));
        event.setConsumed(consumed);
        event.setPressure(pressure * (1d / 1024d));
        event.setTipTypes(decodePenButtons(buttons));
        event.setPrimary(true);

        if (!inputFilter.consumeMove(event)) {
            forwardEvent(event);
        }
    }

    protected void handlePenReleasedEvent(final int modifiers, final boolean synthesized, final int buttons,
            final int pointerId, final int relX, final int relY, final int absX, final int absY,
            final boolean consumed, final int pressure) {
        assert Assertions.verify(isNativeThread());
        double deltaX = 0, deltaY = 0;
        final TouchPosition touchPoint = touchPoints.get(pointerId);
        // Read and removed in one step, so the release still gets its delta and the pointer is
        // forgotten afterwards.
        touchPoints.remove(pointerId);
        if (touchPoint != null) {
            deltaX = toCenterX(absX) - toCenterX(touchPoint.getX());
            deltaY = toCenterY(absY) - toCenterY(touchPoint.getY());
        }
        final PenPointerEvent event = new PenPointerEvent(this, currentTimeMillis(), PointerType4.PEN,
                decodeKeyModifiers(modifiers), synthesized, MouseButtonSet.NONE, toCenterX(relX),
                toCenterY(relY), toCenterX(absX), toCenterY(absY), deltaX, deltaY, pointerId,
                toPointRectangle(absX, absY, 1));
        event.setConsumed(consumed);
        event.setPressure(pressure * (1d / 1024d));
        event.setTipTypes(decodePenButtons(buttons));
        event.setPrimary(true);

        if (!inputFilter.consumeRelease(event)) {
            forwardEvent(event);
        }
    }

    /**
     * Scan code 0 is looked up by character first; unmatched characters and nonzero codes go to
     * Key.fromCode. A null keyChar with scan code 0 would throw, since switching on a Character
     * unboxes it; the handlers here always pass a boxed char.
     */
    public KeySymbol translateKeyCode(int scanCode, Character keyChar) {
        // Keys without a scan code are resolved from the typed character.
        if (scanCode == 0) {
            // Scan code 0 with ';' gives SEMICOLON, while scan code 0 with 'x' falls through to
            // Key.fromCode(0).
            switch (keyChar) {
                case '\\':
                    return Key.BACKSLASH;
                case '\'':
                    return Key.APOSTROPHE;
                case '`':
                    return Key.GRAVE;
                case '/':
                    return Key.SLASH;
                case ';':
                    return Key.SEMICOLON;
                case '[':
                    return Key.LEFT_BRACKET;
                case ']':
                    return Key.RIGHT_BRACKET;
                case 'ä':
                    return Key.A_UMLAUT;
                case 'ö':
                    return Key.O_UMLAUT;
                case 'ü':
                    return Key.U_UMLAUT;
                case 'å':
                    return Key.A_RING;
                case 'æ':
                    return Key.AE;
                case 'ø':
                    return Key.O_SLASH;
                case 'ß':
                    return Key.SHARP_S;
                case '“':
                    return Key.LEFT_DOUBLE_QUOTE;
                case '”':
                    return Key.RIGHT_DOUBLE_QUOTE;
                default:
                    break;
            }
        }
        return Key.fromCode(scanCode);
    }

    protected void handleKeyPressedEvent(final int modifiers, final boolean synthesized, final int scanCode, final int keyCode, final int virtualKeyCode, final int unicodeChar, final boolean consumed, final boolean discardText) {
        assert Assertions.verify(isNativeThread());
        // keyCode goes through the character-aware lookup while virtualKeyCode goes straight to
        // Key.fromCode; the event carries both symbols.
        final KeySymbol keySymbol = translateKeyCode(keyCode, (char) unicodeChar);
        final KeySymbol symbol = Key.fromCode(virtualKeyCode);
        final InputModifiers mods = decodeKeyModifiers(modifiers);
        // Consumed dead-key presses are dropped.
        if (consumed && keySymbol != null && keySymbol.isDeadKey()) {
            return;
        }
        // The press is forwarded unless a text listener is active and the caller asked for the
        // text to be discarded.
        if (getDisplay().getTextListener() == null || !discardText) {
            forwardEvent(new KeyPressedEvent(this, currentTimeMillis(), mods, synthesized,
                    decodeButtonMask(modifiers), scanCode, keySymbol, symbol, consumed));
        }
    }

    private long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    protected void handleKeyReleasedEvent(final int modifiers, final boolean synthesized, final int scanCode, final int keyCode, final int virtualKeyCode, final int unicodeChar) {
        assert Assertions.verify(isNativeThread());
        final KeySymbol keySymbol = translateKeyCode(keyCode, (char) unicodeChar);
        final KeySymbol virtualKeySymbol = Key.fromCode(virtualKeyCode);
        forwardEvent(new KeyReleasedEvent(this, currentTimeMillis(), decodeKeyModifiers(modifiers), synthesized,
                decodeButtonMask(modifiers), scanCode, keySymbol, virtualKeySymbol));
    }

    /**
     * Each UTF-16 unit arrives on its own; single units go to the current text listener as
     * one-character strings through dispatchEvent. 0xD83D is a high surrogate and is dropped,
     * while 0x61 is sent as "a".
     */
    protected void handleCharEvent(int modifiers, final int unicodeChar, int sequence) {
        // Surrogate halves are not forwarded as text.
        if (unicodeChar >= 0xd800 && unicodeChar <= 0xdbff) {
            return;
        }
        if (unicodeChar >= 0xdc00 && unicodeChar <= 0xdfff) {
            return;
        }
        final TextReceiver receiver = getDisplay().getTextListener();
        if (receiver != null) {
            final String value = Character.valueOf((char) unicodeChar).toString();
            if (value != null) {
                dispatchEvent(new StringCallbackTask(this, receiver, value));
            }
        }
    }

    @Override
    public void setDropListener(DropListener dragSource, ClipboardBuilder content, boolean pointerTriggered, int pointerId) {
        // A pointer-triggered drag with a real pointer id is finished and handed to the window's
        // input filter, which requires dragSource to be a DragSource; otherwise the display runs
        // an external drag.
        if (pointerTriggered && pointerId != -1) {
            content.setFinished(true);
            content.finish();
            inputFilter.startDrag((DragSource) dragSource, content, pointerId);
        } else {
            display.startExternalDrag(dragSource, content, this, false);
        }
    }

    protected void handleDragEnterEvent() {
        assert Assertions.verify(isNativeThread());
        // Clearing the flag makes the next drag-over send a DragEnterEvent.
        dragInProgress = false;
    }

    protected void startExternalDragText(String string) {
        final Win32FileChooser fileChooser = new Win32FileChooser(display, true);
        // The text is wrapped as "text/plain" data and becomes the display's drag content.
        fileChooser.putData("text/plain", string);
        display.setDragContent(fileChooser);
    }

    protected void startExternalDragFile(String string) {
        final Win32FileChooser fileChooser = new Win32FileChooser(display, true);
        // Paths are separated by NUL: "a\0b" gives "a" and "b", each passed to setPath in turn.
        // String.split drops trailing empty strings, so a trailing NUL adds no empty path.
        final String[] pathList = string.split("[\0]");
        for (String s : pathList) {
            fileChooser.setPath(s);
        }
        display.setDragContent(fileChooser);
    }

    /**
     * Drag state set during drag-over and read by drag exit and drop.
     */
    private boolean dragInProgress = false;
    private long dragTimestamp;
    private double dragStartX;
    private double dragStartY;
    /** Where in the dragged content the pointer holds it; the drag start is the pointer less this offset. */
    private double dragOffsetX;
    private double dragOffsetY;
    /** The component under the pointer; cleared when the pointer enters the window anew. */
    private Object hoverTarget;
    private double lastDragX;
    private double lastDragY;
    /**
     * Last DropOperation ordinal received, returned again when a move brings no new result.
     */
    private int dragOperation;

    /**
     * Returns a DropOperation ordinal. The first call of a drag sends an enter event; each real move
     * then blocks on the event thread until a frame gives a result, and the last result is kept
     * when none comes.
     */
    protected int handleDragOverEvent(int relX, int relY, int absX, int keyModifiers, boolean synthesized) {
        assert Assertions.check(isNativeThread());
        // Only report a drag update when a drag starts or the pointer moved.
        boolean moved = !(dragInProgress && toCenterX(relX) == lastDragX && toCenterY(relY) == lastDragY);
        // The drag start is the centred pointer less the stored offset, recomputed on every call
        // even when nothing moved.
        dragStartX = toCenterX(relX) - dragOffsetX;
        dragStartY = toCenterY(relY) - dragOffsetY;
        dragTimestamp = currentTimeMillis();
        lastDragX = toCenterX(relX);
        lastDragY = toCenterY(relY);
        // Without drag content the position fields are still updated, but NOT_ALLOWED is returned
        // and no event is sent.
        if (display.getDragContent() == null) {
            return DropOperation.NOT_ALLOWED.ordinal();
        }
        // The first call of a drag announces it before any move result is asked for.
        if (!dragInProgress) {
            forwardEvent(new DragEnterEvent(this, dragTimestamp, InputModifiers.NONE, false, MouseButtonSet.NONE,
                    dragStartX, dragStartY, toCenterX(relX), toCenterY(relY), 0.0, 0.0, display.getDragContent()));
            dragInProgress = true;
        }
        if (moved) {
            final InputModifiers keys = decodeKeyModifiers(keyModifiers);
            final Win32FrameSync frameSync = new Win32FrameSync(this, dragTimestamp, keys, synthesized,
                    MouseButtonSet.NONE, dragStartX, dragStartY, toCenterX(relX), toCenterY(relY), 0.0, 0.0,
                    display.getDragContent());
            forwardEvent(frameSync);
            // The native thread waits here, so the drag-over answer reflects a frame that has
            // already handled this move.
            frameSync.awaitFrame();
            final DropOperation res = frameSync.getResult();
            if (res != null) {
                dragOperation = res.ordinal();
            }
        }
        // The cursor follows the kept operation on every call, including calls where the pointer
        // did not move.
        this.applyCursor(display.cursorIdFor(dragOperation));
        return dragOperation;
    }

    protected void handleDragExitEvent() {
        assert Assertions.verify(isNativeThread());
        // An exit is sent only for a drag that was entered; the drag content is cleared unless
        // touch is active.
        if (dragInProgress) {
            dispatchEvent(new DragExitEvent(this, dragTimestamp, InputModifiers.NONE, false, MouseButtonSet.NONE,
                    dragStartX, dragStartY, lastDragX, lastDragY, 0.0, 0.0, display.getDragContent()));
            dragInProgress = false;
            if (!display.isTouchActive()) {
                display.setDragContent((ClipboardContent) null);
            }
        }
    }

    /**
     * Dispatches the drop and waits for it to finish, then returns its operation ordinal;
     * NOT_ALLOWED when no drag is in progress. The drop position is the last drag-over point, not
     * relX.
     */
    protected int handleDropEvent(int relX, int keyModifiers, boolean synthesized) {
        assert Assertions.check(isNativeThread());
        int result = DropOperation.NOT_ALLOWED.ordinal();
        if (dragInProgress) {
            final InputModifiers keys = decodeKeyModifiers(keyModifiers);
            final SynchronousWindowTask handle = new SynchronousWindowTask(this, dragTimestamp, keys, synthesized,
                    MouseButtonSet.NONE, dragStartX, dragStartY, lastDragX, lastDragY, 0.0, 0.0, display.getDragContent());
            dispatchEvent(handle);
            handle.waitForCompletion();
            dragInProgress = false;
            // Marks the drop as finished on the display once the task has completed.
            display.dropFinished = true;
            result = handle.getResult().ordinal();
        }
        // Drag content is cleared whether or not a drop happened, unless touch is active.
        if (!display.isTouchActive()) {
            display.setDragContent((ClipboardContent) null);
        }
        return result;
    }

    /**
     * Built per window; touch and pen moves and releases pass through it before reaching the
     * display.
     */
    private final InputFilter inputFilter = new TopLevelInputFilter(this);
    /**
     * Paces GL frames: runRenderLoop begins each frame on it, waits on it and stops it on exit.
     */
    private FrameScheduler frameScheduler = new FrameScheduler(this);
    /**
     * A parent's graphics reused by this window, or null when it renders alone or without GL.
     */
    private SharedGraphics sharedGraphics;
    /**
     * Graphics drawn each frame by the render loop; non-null only after a successful GL setup, and
     * it decides whether showing starts rendering.
     */
    private SharedGraphics glGraphics;
    boolean idleRequested;
    RenderTarget renderTarget;
    private long glContext;
    private long deviceContext;
    private Thread renderThread;
    /**
     * Starts at 0 and gets one permit when runRenderLoop exits, which stopRendering waits for.
     */
    private Semaphore renderDone = new Semaphore(0);
    /**
     * Written on the native thread and read by the render loop, so it is volatile.
     */
    private volatile boolean rendering;
    private Bitmap softwareBuffer;
    private Color3 clearColor;

    protected abstract void handleActivatedEvent();

    protected abstract void handleDeactivatedEvent();

    protected abstract void handleWindowCloseRequestEvent();

    /**
     * Gestures and taps are ignored at this level.
     */
    @Override
    public void handleGesture(int surfaceId, GestureType type, int x, int y) {
    }

    @Override
    public void handleTap(int id, boolean pen, int x, int y) {
    }

    protected abstract void handleWindowMaximizedEvent();

    protected abstract void handleWindowFullscreenEvent();

    protected abstract void handleWindowRestoredEvent();

    protected abstract void handleWindowIconifiedEvent();

    @Override
    public void close() {
        // Frees the bitmap and, under paintLock, the surface; unregisters only windows that got a
        // native id, then lets the base class close.
        assert Assertions.check(isOpen());
        if (softwareBuffer != null) {
            softwareBuffer.dispose();
            softwareBuffer = null;
        }

        synchronized (this.paintLock) {
            if (surface != null) {
                surface.refresh();
                surface = null;
            }
        }

        if (mWindowId != 0L) {
            display.unregisterWindow(this);
        }

        super.close();
    }

    @Override
    protected void releaseContext(long context) {
        if (glContext != 0L) {
            WGL.wglDeleteContext(glContext);
            glContext = 0L;
        }
        if (deviceContext != 0L) {
            Win32.ReleaseDC(mWindowId, deviceContext);
            deviceContext = 0L;
        }

        super.releaseContext(context);
    }

    @Override
    protected void onShown() {
        assert Assertions.check(isNativeThread());
        super.onShown();
        // Only windows set up for OpenGL start the render loop when shown.
        if (glGraphics != null) {
            startRendering();
        }
    }

    @Override
    protected void onHidden() {
        assert Assertions.check(isNativeThread());
        // Rendering stops before the base class hides the window.
        if (glGraphics != null) {
            stopRendering();
        }
        super.onHidden();
    }

    private void startRendering() {
        // rendering is set before display.showTopLevel, so a render loop started from there sees
        // it true.
        assert Assertions.check(isNativeThread());
        assert Assertions.check(glGraphics != null);
        assert Assertions.check(display.isTouchMode());
        assert Assertions.check(glContext != 0L);
        assert Assertions.check(!rendering);
        rendering = true;
        display.showTopLevel(this);
    }

    /**
     * Clears rendering and waits on renderDone until the loop has exited and cleaned up, so
     * afterwards renderThread is null; when not rendering nothing is awaited. An interrupt is
     * logged and the wait abandoned.
     */
    private void stopRendering() {
        assert Assertions.check(isNativeThread());
        if (this.rendering) {
            assert Assertions.check(glGraphics != null);
            assert Assertions.check(this.renderThread != null);
            assert Assertions.check(this.display.isTouchMode());
            this.rendering = false;

            try {
                renderDone.acquire();
                this.rendering = false;
            } catch (InterruptedException ex) {
                Assertions.log.error(ex);
            }

            this.display.releaseRepaintWindow(this);
        }

        assert Assertions.check(this.renderThread == null);
    }

    /**
     * Runs on the calling thread, which becomes the render thread and makes the GL context current
     * there. Each frame starts at least 16 ms after the previous one: a frame starting at 1000
     * sets nextFrame to 1016 and waits until then before swapping. rendering is checked again
     * after any sleep, so a stop is seen within one frame.
     */
    void runRenderLoop() {
        assert Assertions.check(renderThread == null);
        assert Assertions.check(glContext != 0L);
        assert Assertions.check(deviceContext != 0L);
        this.renderThread = Thread.currentThread();
        assert Assertions.check(isRenderThread());
        WGL.wglMakeCurrent(deviceContext, glContext);
        GL.createCapabilities();
        Assertions.log.info("Open GL version: " + GL11.glGetString(7938));
        long nextFrame = 0;
        long startTime = System.currentTimeMillis();

        while (rendering) {
            final long currentTime = System.currentTimeMillis();
            if (!rendering) {
                break;
            }
            if (currentTime < nextFrame) {
                try {
                    Thread.sleep(nextFrame - currentTime);
                } catch (InterruptedException ex) {
                    Assertions.log.error(ex);
                }

                if (!rendering) {
                    break;
                }
            }

            // Seconds since the loop began: 1500 ms gives 1.5.
            final float time = (System.currentTimeMillis() - startTime) / 1000.0F;
            FrameTimings.sample();
            nextFrame = currentTime + 16L;
            this.frameScheduler.beginFrame();
            // When idle was requested and repaints are pending, the screens are repainted on this
            // thread before the scene.
            if (this.idleRequested && this.display.hasPendingRepaints()) {
                this.display.repaintScreens();
            }

            renderScene(time);
            GL11.glFlush();
            this.frameScheduler.waitUntil(nextFrame);
            FrameTimings.sample();
            // Buffers are swapped only after waiting until nextFrame, which paces frames at 16 ms.
            Win32.SwapBuffers(this.deviceContext);
        }

        // Cleanup runs before the semaphore is released, so stopRendering returns only after the
        // context is detached and renderThread is cleared.
        this.frameScheduler.stop();
        WGL.wglMakeCurrent(0L, 0L);
        this.renderThread = null;
        renderDone.release();
    }

    /**
     * A zero-size viewport skips the frame. Otherwise fixed GL state is set each frame: no depth
     * test, alpha blending, both texture targets enabled and an identity modelview, before the
     * graphics' program is used and the scene rendered.
     */
    private void renderScene(float time) {
        assert Assertions.check(isRenderThread());
        assert Assertions.check(glGraphics != null);
        FrameTimings.sample();
        final IntPoint viewportSize = getViewportSize();
        final float width = viewportSize.getX();
        final float height = viewportSize.getY();
        if (width == 0.0F || height == 0.0F) {
            return;
        }

        GL11.glViewport(0, 0, viewportSize.getX(), viewportSize.getY());
        GL11.glDisable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_BLEND);
        // Standard alpha blending: each result is the source times its alpha plus the destination
        // times one minus that alpha.
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glEnable(ARBTextureRectangle.GL_TEXTURE_RECTANGLE_ARB);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        glGraphics.getProgram().use();
        glGraphics.render(time);
    }

    /**
     * Render thread only; subclasses may override, and the default is the window size.
     */
    protected IntPoint getViewportSize() {
        assert Assertions.check(isRenderThread());
        return new IntPoint(getWidth(), getHeight());
    }

    /**
     * Frees the software bitmap and the surface; the window stays open and makes new ones on its
     * next frame. Releasing twice does nothing.
     */
    @Override
    public void release() {
        if (softwareBuffer != null) {
            softwareBuffer.dispose();
            softwareBuffer = null;
        }
        // Done under paintLock, as in close, so an exposure on the native thread sees either the
        // old surface or none.
        synchronized (this.paintLock) {
            if (surface != null) {
                surface.refresh();
                surface = null;
            }
        }
    }
}
