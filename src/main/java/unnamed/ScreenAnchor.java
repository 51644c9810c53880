package unnamed;

import com.drarovan.flt.app.AppWindow;

/**
 * A point on the screen, in the coordinates of a window, that a popup is placed at; below the
 * point, or above it when above is set.
 */
public class ScreenAnchor {

    private final AppWindow window;
    private final int x;
    private final int y;
    private final boolean above;

    public ScreenAnchor(AppWindow window, int x, int y, boolean above) {
        this.window = window;
        this.x = x;
        this.y = y;
        this.above = above;
    }
}
