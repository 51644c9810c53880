package unnamed;

/**
 * TODO
 */
public class EventClipSource {
}
