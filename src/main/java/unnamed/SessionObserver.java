package unnamed;

import java.util.List;

/**
 * Told the list of sources a note session offers.
 */
public interface SessionObserver {

    void deliver(List sources);
}
