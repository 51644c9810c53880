package unnamed.facet;

/**
 * The event context of a view widget as its view type names it (AbstractViewWidget.getEventContext).
 * Not the context of the event edits (unnamed.EventContext).
 */
public interface EventContext
{
}
