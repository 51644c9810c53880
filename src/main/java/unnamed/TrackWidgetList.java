package unnamed;

/**
 * The list of track widgets that a widget factory builds for.
 */
public interface TrackWidgetList {
}
