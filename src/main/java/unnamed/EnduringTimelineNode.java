package unnamed;

/**
 * A timeline of enduring events, such as the notes of one key.
 */
public class EnduringTimelineNode extends EventTimelineNode {
}
