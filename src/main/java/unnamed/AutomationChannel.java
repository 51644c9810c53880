package unnamed;

/**
 * An automation channel, as the timeline code reads it.
 */
public interface AutomationChannel {
    Object getEvents();
}
