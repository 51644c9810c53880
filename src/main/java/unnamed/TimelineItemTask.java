package unnamed;

/**
 * TODO
 */
public class TimelineItemTask {
}
