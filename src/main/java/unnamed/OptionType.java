package unnamed;

/**
 * The options that a plug-in list offers below its items.
 */
public enum OptionType {
    DEMO_CONTENT,
    REDUNDANT_PLUGINS
}
