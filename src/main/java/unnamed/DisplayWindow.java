package unnamed;

import java.util.function.Consumer;

/**
 * A window of its own that shows something for debugging, such as a controller's bitmap: it has a
 * title, can be shown and hidden, and tells its close listener when it is closed.
 */
public class DisplayWindow {

    private String title = "";
    private boolean visible;
    private boolean closed;
    private WindowHandle delegate;
    private Consumer<Object> closeListener;

    public static DisplayWindow create() {
        return new DisplayWindow();
    }

    protected DisplayWindow() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setVisible(boolean visible) {
        assert Checks.checkState(!closed);
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Sets what the window shows. */
    public void setDelegate(WindowHandle delegate) {
        this.delegate = delegate;
    }

    public WindowHandle getDelegate() {
        return delegate;
    }

    public void setCloseListener(Consumer<Object> closeListener) {
        this.closeListener = closeListener;
    }

    /** Closes the window and tells the close listener. */
    public void close() {
        if (!closed) {
            visible = false;
            closed = true;
            if (closeListener != null) {
                closeListener.accept(this);
            }
        }
    }
}
