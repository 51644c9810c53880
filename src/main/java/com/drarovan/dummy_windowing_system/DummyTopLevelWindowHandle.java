/*
 * Base for the dummy display's top-level windows, built around a paint cycle that renderFrame
 * opens and flushRegions closes. getSource is valid only inside that cycle and hands out graphics
 * on an offscreen buffer, which is created on first use and replaced when it is too small. Input
 * arrives as raw handler calls with a packed state word. The handlers unpack buttons and modifiers
 * from it, shift coordinates by half a pixel and dispatch the resulting events through the
 * display. release and close give the buffer back.
 */
package com.drarovan.dummy_windowing_system;

import com.drarovan.graphics.GraphicsContext;
import com.drarovan.graphics.PixelFormat;
import com.drarovan.windowing_system.DropListener;
import com.drarovan.windowing_system.GestureType;
import com.drarovan.windowing_system.ScaleListener;
import com.drarovan.windowing_system.Pattern2;
import com.drarovan.windowing_system.PaintLayer;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.WindowBuffer;

import java.util.List;

import unnamed.Assertions;
import unnamed.Color3;
import unnamed.ClipboardBuilder;
import unnamed.InputModifiers;
import unnamed.KeyPressedEvent;
import unnamed.KeyReleasedEvent;
import unnamed.KeySymbol;
import unnamed.MouseButton;
import unnamed.MouseButtonPressedEvent;
import unnamed.MouseButtonReleasedEvent;
import unnamed.MouseButtonSet;
import unnamed.MouseEvent;
import unnamed.MouseMovedEvent;

/**
 * Shared base for top-level handles: manages paint state, an offscreen buffer and the decoding of
 * the mouse and key events that reach the window.
 */
abstract class DummyTopLevelWindowHandle extends DummyWindowHandle implements TopLevelWindowHandle {
    protected DummyTopLevelWindowHandle(
            DummyDisplay display,
            int x,
            int y,
            int width,
            int height) {
        super(display, x, y, width, height);
    }

    static int lastX = -1;
    static int lastY = -1;
    static int lastZ = -1;
    /**
     * Offscreen buffer; it is null until the first getSource and again after release or close.
     */
    private WindowBuffer buffer;
    /**
     * True between renderFrame and flushRegions.
     */
    private boolean painting;
    /**
     * Holds the colour passed to setClearColor.
     */
    private Color3 cursorStyle;

    @Override
    public void setClearColor(Color3 color) {
        cursorStyle = color;
    }

    @Override
    public boolean renderFrame() {
        // Frames must not nest: a second renderFrame before flushRegions fails the assertion. The
        // method always returns true.
        assert Assertions.check(!painting);
        painting = true;
        return true;
    }

    @Override
    public long getWindowId() {
        // Every dummy top-level window reports the id 0.
        return 0;
    }

    @Override
    public GraphicsContext getSource() {
        // Only valid inside a paint cycle.
        assert Assertions.check(painting);
        int actualWidth = getWidth();
        int actualHeight = getHeight();
        if (buffer == null) {
            buffer = owner.createBuffer(actualWidth, actualHeight, PixelFormat.RGB24_32);
        } else {
            // The buffer only grows. It is replaced when it is narrower or shorter than the window
            // and kept when it is larger: an 800x600 buffer still serves a 640x480 window, but a
            // window going from 640x480 to 800x480 needs a new buffer.
            if (buffer.getWidth() < actualWidth || buffer.getHeight() < actualHeight) {
                if (buffer != null) {
                    buffer.dispose();
                }
                buffer = owner.createBuffer(actualWidth, actualHeight, PixelFormat.RGB24_32);
            }
        }
        assert Assertions.check(buffer != null);
        // Each call returns a fresh graphics context on the same buffer.
        return buffer.createGraphics();
    }

    @Override
    public void setDropListener(
            DropListener listener,
            ClipboardBuilder converter,
            boolean interested,
            int formatMask) {
        // Hands the listener and converter to the display, with this window as the target.
        owner.setDropListener(listener, converter, this);
    }

    @Override
    public void handleGesture(int windowId, GestureType type, int x, int y) {

    }

    @Override
    public void handleTap(int windowId, boolean pen, int x, int y) {

    }

    @Override
    public void flushRegions(List regions, boolean flushFully) {
        // Closes the paint cycle so that the next renderFrame may start.
        assert Assertions.check(painting);
        painting = false;
    }

    /**
     * Mouse events go through the display's dispatchEvent, whereas the inherited postEvent for
     * window events uses dispatchAction.
     */
    private void postEvent(MouseEvent e) {
        owner.dispatchEvent(e);
    }

    // Bits 10 to 14 of the state hold the pressed buttons
    private static MouseButtonSet decodeButton(int bits) {
        // For example, a state of 0x0C05 gives buttons 0b00011 here and modifiers 0x005 in
        // decodeKey.
        return MouseButtonSet.fromBits((bits >> 10) & 0x1F);
    }

    // The lower 10 bits of the state hold the modifier keys
    private static InputModifiers decodeKey(int bits) {
        return InputModifiers.fromBits(bits & 0x3FF);
    }

    protected void handleMouseButtonPressedEvent(
            long time,
            int stateBits,
            boolean resetMousePos,
            int buttonIndex,
            int x,
            int y,
            int screenX,
            int screenY,
            int clickCount) {
        // The acting button comes from the index, and the set of held buttons decoded from the
        // state bits is passed alongside it.
        MouseButton button = MouseButton.fromIndex(buttonIndex);
        // Window and screen coordinates are shifted by half a pixel, so x 10 becomes 10.5. The
        // last pair is the screen position minus the display origin and stays integral; for
        // example, screen x 300 with origin 100 gives 200.
        postEvent(new MouseButtonPressedEvent(
                this,
                time,
                decodeKey(stateBits),
                resetMousePos,
                decodeButton(stateBits),
                button,
                x + 0.5f,
                y + 0.5f,
                screenX + 0.5f,
                screenY + 0.5f,
                screenX - owner.getOriginX(),
                screenY - owner.getOriginY(),
                clickCount));
    }

    /** A release of the button, with the buttons still held after it in the state bits. */
    protected void handleMouseButtonReleasedEvent(
            long time,
            int stateBits,
            boolean resetMousePos,
            int buttonIndex,
            int x,
            int y,
            int screenX,
            int screenY,
            int clickCount) {
        // Built the same way as the pressed event, with the button looked up from its index
        // inline.
        postEvent(new MouseButtonReleasedEvent(
                this,
                time,
                decodeKey(stateBits),
                resetMousePos,
                decodeButton(stateBits),
                MouseButton.fromIndex(buttonIndex),
                x + 0.5f,
                y + 0.5f,
                screenX + 0.5f,
                screenY + 0.5f,
                screenX - owner.getOriginX(),
                screenY - owner.getOriginY(),
                clickCount));
    }

    /** A move of the pointer to the point, with the buttons held in the state bits. */
    protected void handleMouseMovedEvent(long time, int stateBits, boolean resetMousePos, int x, int y, int screenX,
            int screenY) {
        // The display's pointer position is updated before the move event is dispatched.
        owner.moveTo(screenX, screenY);
        postEvent(new MouseMovedEvent(
                this,
                time,
                decodeKey(stateBits),
                resetMousePos,
                decodeButton(stateBits),
                x + 0.5f,
                y + 0.5f,
                screenX + 0.5f,
                screenY + 0.5f,
                screenX - owner.getOriginX(),
                screenY - owner.getOriginY()));
    }

    /** A key went down: the key the layout gives and the key it is on the keyboard. */
    protected void handleKeyPressedEvent(long time, int stateBits, int scanCode, KeySymbol key, KeySymbol virtualKey) {
        // Key events pass false for the pointer-reset flag; the button set is still decoded from
        // the state bits.
        owner.dispatchEvent(new KeyPressedEvent(this, time, decodeKey(stateBits), false, decodeButton(stateBits),
                scanCode, key, virtualKey, false));
    }

    protected void handleKeyReleasedEvent(long time, int stateBits, int scanCode, KeySymbol key, KeySymbol virtualKey) {
        // Same decoding as the pressed event, but without its trailing flag.
        owner.dispatchEvent(new KeyReleasedEvent(this, time, decodeKey(stateBits), false, decodeButton(stateBits),
                scanCode, key, virtualKey));
    }

    @Override
    public ScaleListener getSharedGraphics() {
        // No graphics are shared between dummy windows; each paints into its own buffer.
        return null;
    }

    @Override
    public void release() {
        // Frees the buffer; a later paint cycle's getSource creates a new one.
        if (buffer != null) {
            buffer.dispose();
            buffer = null;
        }
    }

    @Override
    public void close() {
        if (buffer != null) {
            buffer.dispose();
            buffer = null;
        }
        // The buffer is freed before the base close marks the handle disposed.
        super.close();
    }
}
