package unnamed;

/**
 * TODO
 */
public class EventClipInserter {
}
