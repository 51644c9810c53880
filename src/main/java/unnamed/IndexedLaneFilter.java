package unnamed;

/**
 * A lane filter that decides on indexed lanes: a lane is handed to acceptsLane; anything that is
 * no indexed lane is kept.
 */
@FunctionalInterface
public interface IndexedLaneFilter extends LaneFilter {

    boolean acceptsLane(IndexedLane lane);

    @Override
    default boolean accepts(final Object item) {
        return !(item instanceof IndexedLane) || acceptsLane((IndexedLane) item);
    }
}
