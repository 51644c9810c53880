package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Several crossing sources used as one: a position snaps to the nearest crossing of any of them.
 */
public class CrossingSourceGroup implements CrossingSource {
    private final List<CrossingSource> sources = new ArrayList<>();

    public void add(CrossingSource source) {
        sources.add(source);
    }
}
