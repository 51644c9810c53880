package unnamed;

/**
 * Loads the native libraries that must be there before the first window. Only the Windows
 * windowing system needs one up front; the others load their libraries on first use.
 */
public final class NativeLibraries {

    private NativeLibraries() {
    }

    public static void load() {
        if (PlatformUtils.isWindows()) {
            com.drarovan.win32_windowing_system.Win32WindowingSystem.loadNativeLibrary();
        }
    }
}
