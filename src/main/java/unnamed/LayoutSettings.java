package unnamed;

/**
 * A layout settings, as the timeline code reads it.
 */
public interface LayoutSettings {
}
