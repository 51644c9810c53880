/*
 * Provides the Win32 windowing system as a single instance created when the class initializes.
 * That happens only after the native library is loaded and its native init has run. Each call to
 * createWindow builds a new display from the brush and window parameters.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.windowing_system.ClipMarker;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.Brush;
import com.drarovan.windowing_system.WindowParams;

import unnamed.PlatformUtils;

/**
 * Win32-based WindowingSystem implementation.
 */
public class Win32WindowingSystem extends ClipMarker {

    /**
     * Loads the <code>win32-windowing-system</code> native library.
     */
    public static void loadNativeLibrary() {
        PlatformUtils.loadNativeLibrary("win32-windowing-system");
    }

    private static native void init();

    public static Win32WindowingSystem getInstance() {
        return instance;
    }

    private static final Win32WindowingSystem instance;

    static {
        // The library must load before init, since init is a native method; the instance is built
        // only after both succeed.
        loadNativeLibrary();
        init();
        instance = new Win32WindowingSystem();
    }

    private Win32WindowingSystem() {
    }

    @Override
    public Display createWindow(String appName, String resourcePath, Brush brush, WindowParams params) {
        // Only the brush and params reach the display; the app name and resource path are not used
        // here.
        return new Win32Display(brush, params);
    }
}
