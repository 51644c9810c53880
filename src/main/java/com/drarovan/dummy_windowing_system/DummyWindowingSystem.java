/*
 * Single shared windowing system whose windows are dummy displays. createWindow builds a new
 * display from the background brush and the window parameters.
 */
package com.drarovan.dummy_windowing_system;

import com.drarovan.windowing_system.Brush;
import com.drarovan.windowing_system.ClipMarker;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.WindowParams;

public class DummyWindowingSystem extends ClipMarker {
    /**
     * Created eagerly, and the private constructor leaves getInstance as the only way to reach it.
     */
    private static final DummyWindowingSystem INSTANCE = new DummyWindowingSystem();

    public static DummyWindowingSystem getInstance() {
        return INSTANCE;
    }

    private DummyWindowingSystem() {
    }

    @Override
    public Display createWindow(
            String name,
            String flavor,
            Brush background,
            WindowParams params) {
        return new DummyDisplay(background, params);
    }
}
