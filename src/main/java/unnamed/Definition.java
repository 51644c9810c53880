package unnamed;

/**
 * A type definition: the descriptor an object was defined by.
 */
public interface Definition extends ObjectDescriptor, LayoutPeer, BwpContext {

    /** The keys of the defined object's properties, as the references to them name them. */
    Object getValueIndex();

    Object getPathIndex();

    Object getTimePerDipIndex();

    Object getTimePerPixelIndex();

    Object getScrollPositionIndex();

    Object getViewOffsetIndex();
}
