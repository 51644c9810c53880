package unnamed.facet;

/**
 * The timeline-type view of a proxy view's context (AbstractProxyView.asTopLevelTimeline): the
 * proxy context answers it. Not the top-level timeline state type (unnamed.TopLevelTimeline).
 */
public interface TopLevelTimeline
{
}
