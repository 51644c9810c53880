package unnamed;

import com.drarovan.extension.ExtensionDefinition;

/**
 * The extensions that come with the application: the drivers of its own controllers.
 */
public final class BuiltInExtensions {

    public static final ExtensionDefinition[] DEFINITIONS = {
        new TrackControlExtensionDefinition(),
        new GridControllerDefinition(),
    };

    private BuiltInExtensions() {
    }
}
