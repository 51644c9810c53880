package unnamed;

/**
 * TODO
 */
public class ClipSourceObserver {
}
