package unnamed;

/**
 * TODO
 */
public class TrackUtils {
}
