/*
 * Holds three zoom action definitions as shared static constants, each with a name, no category
 * and a false flag; the class is never instantiated.
 */
package unnamed;

/**
 * Actions that zoom a timeline to a range.
 */
public final class ZoomActions
{
    public static final ActionDef zoomToFitAction = new ActionDef("zoom_to_fit", (ActionCategory) null, false);

    public static final ActionDef zoomToSelectionAction = new ActionDef("zoom_to_selection", (ActionCategory) null, false);

    public static final ActionDef zoomToPlayheadAction = new ActionDef("zoom_to_playhead", (ActionCategory) null, false);

    /**
     * Private, so code outside this class cannot create an instance.
     */
    private ZoomActions()
    {
    }
}
