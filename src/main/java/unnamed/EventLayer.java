package unnamed;

import java.util.List;

/**
 * A layer of note events on a track: its own events and those shown under them.
 */
public interface EventLayer {

    List getEvents();

    List getUnderlayEvents();
}
