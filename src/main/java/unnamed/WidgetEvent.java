package unnamed;

/**
 * A widget event, as the timeline code reads it.
 */
public interface WidgetEvent {
}
