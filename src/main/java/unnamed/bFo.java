package unnamed;

import com.drarovan.windowing_system.WindowPlacement;

/**
 * Opens a window at a size.
 */
public class bFo implements WindowPlacement {

    final int width;
    final int height;

    public bFo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
