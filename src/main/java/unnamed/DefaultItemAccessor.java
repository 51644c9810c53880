package unnamed;

/**
 * Gives the items of a track list.
 */
public class DefaultItemAccessor implements ItemAccessor {

    /** The owner's items: the owner itself when it is a collection. */
    @Override
    public Object getItemSet(final Object owner) {
        return owner instanceof TrackListBase ? ((TrackListBase) owner).getItemSet() : owner;
    }
}
