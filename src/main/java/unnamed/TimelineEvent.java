package unnamed;

/**
 * TODO
 */
public interface TimelineEvent {
}
