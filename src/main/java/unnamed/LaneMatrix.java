package unnamed;

import java.util.List;

/**
 * The lanes a zoomed timeline lane shows, one lane model each.
 */
public interface LaneMatrix {

    List getLaneModels();
}
