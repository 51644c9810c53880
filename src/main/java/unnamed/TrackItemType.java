package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * Type singleton of TrackItem: it duplicates an object seen as a track item.
 */
public class TrackItemType extends Track4 implements TrackBaseType {

    public static final TrackItemType INSTANCE = new TrackItemType();

    private TrackItemType() {
        super("track_item", 0);
    }

    /** A copy of the track item. */
    public Context2 duplicate(final Context2 item) {
        return (Context2) ((com.drarovan.ramona.core.Group) item).copy(com.drarovan.ramona.core.CopyMode.DEFAULT);
    }
}
