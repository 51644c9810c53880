package unnamed;

/**
 * A parameter of a plug-in device; listeners are told when its displayed value changes.
 */
public interface PluginParameter extends Parameter {
    void addListener(EventListener listener);

    void removeListener(EventListener listener);
}
