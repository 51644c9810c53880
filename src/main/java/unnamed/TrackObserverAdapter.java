package unnamed;

/**
 * TODO
 */
public class TrackObserverAdapter {
}
