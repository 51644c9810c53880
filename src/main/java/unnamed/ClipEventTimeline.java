package unnamed;

/** The timeline of a clip's events, as a clip header and content timeline widget holds it. */
public interface ClipEventTimeline
{
}
