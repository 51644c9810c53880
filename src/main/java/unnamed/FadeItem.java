package unnamed;

/**
 * An item of a lane whose ends fade, such as an audio event, as the fade handles edit it. Fade
 * lengths are in timeline time; an item cross-fades with the neighbour whose fade mirrors its
 * own.
 */
public interface FadeItem extends ValueItem, ParameterHost {

    /** Facets are the parameter host's. */
    @Override
    default Object getFacet(Class type) {
        return ParameterHost.super.getFacet(type);
    }

    @Override
    default boolean hasFacet(Class type) {
        return ParameterHost.super.hasFacet(type);
    }

    /** The length of the fade at the item's start; negative when it reaches back before the start. */
    double getX();

    /** The length of the fade at the item's end. */
    double getY();

    /** Where the item starts on the timeline, which fade positions are measured from. */
    double getBaseOffset();

    /** The adjacent item before (false) or after (true) this one in its lane, or null. */
    FadeItem findNeighbor(boolean after);

    /** The item this one cross-fades with before (false) or after (true) it, or null when it does not. */
    FadeItem findPartner(boolean after);
}
