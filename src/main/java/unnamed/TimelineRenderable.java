package unnamed;

/**
 * Marker interface adding no members to TimelineElement.
 */
public interface TimelineRenderable extends TimelineElement
{

}
