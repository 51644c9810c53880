package unnamed;

import com.drarovan.windowing_system.WindowPlacement;

/**
 * Opens a window where and as large as the window system chooses.
 */
public final class bIY implements WindowPlacement {

    private static final bIY DEFAULT = new bIY();

    private bIY() {
    }

    public static bIY Vw() {
        return DEFAULT;
    }
}
