package unnamed;

/**
 * The crossings of several sources taken together, such as the clip edges of a lane and the grid.
 */
public class CompositeCrossingSource extends CrossingSourceChain {
    public CompositeCrossingSource(final CrossingSource... sources) {
        for (final CrossingSource source : sources) {
            if (source != null) {
                add(source);
            }
        }
    }
}
