package unnamed;

/**
 * TODO
 */
public class ViewReleaseTask {
}
