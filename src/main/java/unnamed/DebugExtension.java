package unnamed;

import com.drarovan.extension.ExtensionDefinition;

/**
 * The extension with the developer's tools, registered only when debugging is switched on.
 */
public final class DebugExtension {

    private DebugExtension() {
    }

    public static ExtensionDefinition create() {
        return new ExtensionDefinition("debug", "Debug");
    }
}
