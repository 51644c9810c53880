package unnamed;

/**
 * Marker type that PluginFormatListener extends; it declares no members.
 */
public interface BasicListener {
}
