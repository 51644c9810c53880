package unnamed.render;

/**
 * An item seen as what renders it on the timeline, as its asRenderer()/getRenderer() facets hand
 * it out (core items, invariant objects, source nodes). Not the clip renderer widget class
 * (unnamed.TimelineClipRenderer).
 */
public interface TimelineClipRenderer
{
}
