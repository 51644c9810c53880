package unnamed;

import java.util.Collection;

/**
 * A parameter lane info, as the timeline code reads it.
 */
public interface ParameterLaneInfo {
    Collection getState();
}
