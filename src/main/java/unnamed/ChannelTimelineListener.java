package unnamed;

/**
 * Hears the changes that a channel timeline shows.
 */
public interface ChannelTimelineListener extends EventListener {
}
