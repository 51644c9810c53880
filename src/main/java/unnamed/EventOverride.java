package unnamed;

/**
 * An event override, as the timeline code reads it.
 */
public interface EventOverride {
    WarpEvent getEvent();

    Object getTime();

    Object getValue();
}
