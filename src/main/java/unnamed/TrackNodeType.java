package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The type of track nodes; a track node's context is the node itself.
 */
public final class TrackNodeType extends ItemType implements ModelContext {

    public static final TrackNodeType INSTANCE = new TrackNodeType();

    private TrackNodeType() {
        super("track_node", 0);
    }

    /** The track node context stands for. */
    public Object lookup(final Context2 context) {
        return context;
    }
}
