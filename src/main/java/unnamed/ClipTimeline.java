package unnamed;

/**
 * The timeline a note source plays on, as the source reports it through getTimeline. It names the
 * role only; the timeline widgets implement their own views of it.
 */
public interface ClipTimeline {
}
