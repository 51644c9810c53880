package unnamed;

/**
 * The type of track groups, as the parameters that refer to a track group name it.
 */
public final class TrackGroupType {

    public static final TrackGroupType INSTANCE = new TrackGroupType();

    private TrackGroupType() {
    }

    /** The class of the objects of this type. */
    public Class getObjectClass() {
        return TypedTreeGroup.class;
    }
}
