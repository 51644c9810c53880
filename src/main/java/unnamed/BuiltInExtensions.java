package unnamed;

import com.drarovan.extension.ExtensionDefinition;

/**
 * The extensions that come with the application. None ships in this build.
 */
public final class BuiltInExtensions {

    public static final ExtensionDefinition[] DEFINITIONS = new ExtensionDefinition[0];

    private BuiltInExtensions() {
    }
}
