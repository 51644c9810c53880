/*
 * Holds a window's type, size, title and content as plain fields, plus three flags for shown,
 * focused and closed. Only show, setShown and close change the flags. Once the window is closed,
 * show and setShown(true) throw, while setShown(false) and close still work.
 */
package unnamed;

/**
 * A top-level window of the widget toolkit: its type, size, title and content, shown until it is
 * closed.
 */
public class Window {
    /**
     * Starts as DEFAULT; the setter accepts any value, null included, unchecked.
     */
    private WindowType windowType = WindowType.DEFAULT;
    private Dimensions size;
    private String title;
    private Object content;
    private boolean shown;
    private boolean focused;
    private boolean closed;

    protected Window() {
    }

    public static Window create() {
        return new Window();
    }

    public WindowType getWindowType() {
        return windowType;
    }

    public void setWindowType(final WindowType windowType) {
        this.windowType = windowType;
    }

    public Dimensions getSize() {
        return size;
    }

    public void setSize(final Dimensions size) {
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(final Object content) {
        this.content = content;
    }

    /** Shows the window, taking the focus when asked. */
    public void show(final boolean focus) {
        // Closing is one-way because no method clears closed, so every later show fails.
        if (closed) {
            throw new IllegalStateException("Window is closed");
        }
        shown = true;
        // Focus is set from the argument each time, so show(false) on a focused window drops its
        // focus.
        focused = focus;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(final boolean shown) {
        if (shown) {
            // Goes through show so that a closed window still throws; the window is shown without
            // focus.
            show(false);
        } else {
            this.shown = false;
            focused = false;
        }
    }

    public boolean isFocused() {
        return focused;
    }

    /** Hides the window for good. */
    public void close() {
        shown = false;
        focused = false;
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
