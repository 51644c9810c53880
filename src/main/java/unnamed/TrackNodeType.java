package unnamed;

import com.drarovan.ramona.core.Context2;

/**
 * The type of track nodes; a track node's context is the node itself.
 */
public final class TrackNodeType implements ModelContext {

    public static final TrackNodeType INSTANCE = new TrackNodeType();

    private TrackNodeType() {
    }

    /** The track node context stands for. */
    public Object lookup(final Context2 context) {
        return context;
    }
}
