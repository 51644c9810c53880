package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.InputFilter;

import unnamed.ClipboardBuilder;
import unnamed.PointerEvent;

/**
 * Input filter of a top-level window: a drag that a pointer started is handed to the display's
 * drag and drop at the pointer's next move, and the pointer's input stays with the drag until it
 * is released.
 */
class TopLevelInputFilter implements InputFilter {
    final Win32TopLevelWindowHandle handle;
    private DragSource pendingSource;
    private ClipboardBuilder pendingContent;
    private boolean dragging;

    TopLevelInputFilter(Win32TopLevelWindowHandle handle) {
        this.handle = handle;
    }

    @Override
    public void startDrag(DragSource source, ClipboardBuilder content, int pointerId) {
        this.pendingSource = source;
        this.pendingContent = content;
    }

    @Override
    public boolean consumeMove(PointerEvent event) {
        if (pendingSource != null) {
            final DragSource source = pendingSource;
            final ClipboardBuilder content = pendingContent;
            pendingSource = null;
            pendingContent = null;
            dragging = true;
            handle.setDropListener(source, content, false, -1);
            return true;
        }
        return dragging;
    }

    @Override
    public boolean consumeRelease(PointerEvent event) {
        // A drag that never moved is dropped with its pointer.
        pendingSource = null;
        pendingContent = null;
        final boolean consumed = dragging;
        dragging = false;
        return consumed;
    }
}
