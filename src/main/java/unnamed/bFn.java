package unnamed;

import com.drarovan.windowing_system.WindowPlacement;

/**
 * Opens a window with its top left corner at a position.
 */
public class bFn implements WindowPlacement {

    final int x;
    final int y;

    public bFn(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
