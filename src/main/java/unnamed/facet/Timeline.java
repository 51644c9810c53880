package unnamed.facet;

/**
 * A detail editor seen as a timeline base (AbstractDetailEditor.getTimelineBase: the modulator editor). Not unnamed.Timeline, which
 * FC code uses in its own role. It adds no members of its own.
 */
public interface Timeline
{
}
