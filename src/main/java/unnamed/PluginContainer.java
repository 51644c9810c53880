package unnamed;

/**
 * A track container whose device is a plug-in; its device panel shows a plug-in window.
 */
public interface PluginContainer extends TrackContainer {
}
