package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * Holds the lanes of a clip or note container.
 */
public interface LaneStore {

    List getLanes();

    /** The lanes that automate the target. */
    Collection collectLanes(Object target);

    void remove(Object lane, boolean notify);
}
