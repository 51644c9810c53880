package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The warp markers of an audio event.
 */
public class WarpMarkers {
    private final List points = new ArrayList();

    public List getPoints() {
        return points;
    }
}
