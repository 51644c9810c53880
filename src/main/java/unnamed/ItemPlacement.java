package unnamed;

/**
 * An item placement, as the timeline code reads it.
 */
public interface ItemPlacement {
    double getDuration();

    double getPosition();

    TimeSettings getTimeSettings();

    boolean isValid();
}
