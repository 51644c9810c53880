package unnamed;

/**
 * The work a window of a display host does for its component: painting it again.
 */
public class DisplayTask implements Runnable {

    private final DisplayHost host;
    private final Component component;

    public DisplayTask(DisplayHost host, Component component) {
        this.host = host;
        this.component = component;
    }

    public DisplayHost getHost() {
        return host;
    }

    @Override
    public void run() {
        component.repaint();
    }
}
