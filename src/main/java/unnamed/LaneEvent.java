package unnamed;

/**
 * An event of an automation lane.
 */
public interface LaneEvent {

    double getTime();
}
