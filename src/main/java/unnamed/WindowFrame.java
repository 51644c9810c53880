package unnamed;

/**
 * Window frame widget, as its callers build and set it up.
 */
public class WindowFrame extends ChangeEvent {
    private WindowFrame parentWindow;
    private boolean maximizable;
    private boolean resizable;
    private String title;

    public WindowFrame() {
    }

    public WindowFrame getParentWindow() {
        return parentWindow;
    }

    /** The frame shows itself active; the window it belongs to becomes active with it. */
    @Override
    public void notifyActivated() {
        repaint();
        if (parentWindow != null) {
            parentWindow.notifyActivated();
        }
    }

    public void setMaximizable(boolean flag) {
        this.maximizable = flag;
    }

    public void setResizable(boolean flag) {
        this.resizable = flag;
    }

    public void setTitle(String text) {
        this.title = text;
    }

    /** Builds a new frame; a frame the windowing system cannot build is reported as an IOException. */
    public static WindowFrame create() throws java.io.IOException {
        return new WindowFrame();
    }
}
