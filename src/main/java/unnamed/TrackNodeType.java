package unnamed;

/**
 * TODO
 */
public class TrackNodeType {
    public static final TrackNodeType INSTANCE = new TrackNodeType();
}
