package unnamed;

/**
 * Manages the controllers of the application: the controller extensions and the controller
 * scripts that controllers are made from.
 */
public class ControllerManager {
    private final ExtensionRegistry extensionRegistry;
    private final ControllerScriptRegistry scriptRegistry;

    public ControllerManager(ExtensionRegistry extensionRegistry, ControllerScriptRegistry scriptRegistry) {
        this.extensionRegistry = extensionRegistry;
        this.scriptRegistry = scriptRegistry;
    }

    public ExtensionRegistry getExtensionRegistry() {
        return extensionRegistry;
    }

    public ControllerScriptRegistry getScriptRegistry() {
        return scriptRegistry;
    }
}
