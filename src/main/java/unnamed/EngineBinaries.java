package unnamed;

import java.io.File;

/**
 * Finds the engine executables: the system property "engineExecutable" (or
 * "alternateEngineExecutable") names one, otherwise they lie in the "engine" folder of the working
 * directory.
 */
public final class EngineBinaries {

    private EngineBinaries() {
    }

    /** The main engine, or with alternate the alternate one. */
    public static File locate(boolean alternate) {
        final String property = System.getProperty(alternate ? "alternateEngineExecutable" : "engineExecutable");
        if (property != null && !property.isEmpty()) {
            return new File(property);
        }
        final String name = (alternate ? "DrarovanEngineAlt" : "DrarovanEngine") + (PlatformUtils.isWindows() ? ".exe" : "");
        return new File(new File(System.getProperty("user.dir"), "engine"), name);
    }
}
