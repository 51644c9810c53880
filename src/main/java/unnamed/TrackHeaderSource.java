package unnamed;

import java.util.List;

/**
 * Gives the items of a track header span: all of them, or those of one item and parameter.
 */
public interface TrackHeaderSource {
    List collectFor(TimelineItem owner, Object parameter);

    List collectAll();
}
